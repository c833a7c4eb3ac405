package evvifen.client.service;

/**
 * Service that allows calling the WebServices from the clients.
 */
public interface HappyCustomerService {

    /**
     * Update the happy customer status of the given site.
     *
     * @param siteId id of the site of which the mood needs to be set.
     * @param mood   mood of the site.
     * @param user   user setting the mood.
     * @param comment comment on the mood.
     * @throws ServiceUnavailableException
     */
    void updateMood(Long siteId, String mood, String user, String comment) throws ServiceUnavailableException;

    /**
     * Gets the current mood of the given site.
     *
     * @param siteId id of the site
     * @return the mood of the given site
     * @throws ServiceUnavailableException
     */
    String getCurrentMood(Long siteId) throws ServiceUnavailableException;
}
