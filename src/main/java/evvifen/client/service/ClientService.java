package evvifen.client.service;

import evvifen.ws.Site;
import evvifen.ws.SiteData;

/**
 * Service that allows calling the WebServices from the clients. 
 *
 */
public interface ClientService {
    /**
     * Update the state of the given site.
     * @param siteId id of the site of which the state needs being mordified.
     * @param newState new state of the site.
     * @return true if it has succeeded.
     * @throws ServiceUnavailableException if the WebServices is not available.
     */
    boolean updateState(Long siteId, String newState) throws ServiceUnavailableException;
    
    /**
     * Sets and check if the download can be done.
     * @param siteId id of the site
     * @param count number of attempts, from 1 to N.
     * @return true if the download should be done.
     * @throws ServiceUnavailableException if server cannot be called.
     */
    boolean setDownloadCount(Long siteId, int count) throws ServiceUnavailableException;
    
    /**
     * Obtains the FTP server to download from.
     * @param version the version to download.
     * @return the host name of the FTP server.
     * @throws ServiceUnavailableException if the WebServices is not available.
     */
    String getFtpServer(String version) throws ServiceUnavailableException;

    /**
     * Obtains the directory from which a version can be downloaded.
     * @param version the version to download.
     * @return the directory like /public/localhost.
     * @throws ServiceUnavailableException if the WebServices is not available.
     */
    String getFtpPath(String version) throws ServiceUnavailableException;
    
    /**
     * Updates the site.
     * @param site site that has been updated.
     * @return the updated site.
     * @throws ServiceUnavailableException if the WebServices is not available.
     */
    Site updateSite(SiteData site) throws ServiceUnavailableException;
    
    /**
     * Update the state of the given script request of the given site.
     * @param siteId id of the site of which the state needs being mordified.
     * @param newState new state of the script request.
     * @return true if it has succeeded.
     * @throws ServiceUnavailableException if the WebServices is not available.
     */
    boolean updateScriptRequestState(Long siteId, String newState) throws ServiceUnavailableException;
}
