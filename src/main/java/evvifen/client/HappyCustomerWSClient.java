package evvifen.client;

import evvifen.client.service.HappyCustomerService;
import evvifen.client.service.HappyCustomerServiceFactory;
import evvifen.client.service.ServiceUnavailableException;

public class HappyCustomerWSClient {

    private final HappyCustomerService service;
    private final Long siteId;

    /**
     * Constructor
     * Initialize the HappyCustomerService
     * @param siteId The ID of the initialized site.
     */
    public HappyCustomerWSClient(Long siteId) {
    	this.service = HappyCustomerServiceFactory.getHappyCustomerService();
    	this.siteId = siteId;
    }

    /**
     * Update the current customer mood.
     * @param mood The current customer mood.
     * @param userName The name of the user who changed the mood.
     * @param comment The user's comment about the mood.
     */
    public void updateMood(String mood, String userName, String comment) throws ServiceUnavailableException {
    	service.updateMood(siteId, mood, userName, comment);
    }

    /**
     * Returns the current mood of the customer.
     * @return The current mood of the customer.
     */
    public String getCurrentMood() throws ServiceUnavailableException {
    	return service.getCurrentMood(siteId);
    }

}
