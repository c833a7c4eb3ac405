package evvifen.client.service;

import evvifen.ws.Site;

/**
 *
 * Service containing methods to download files or scripts from/to the ftp.
 *
 */
public interface DownloadService {
    /**
     * Downloads the version requested for the given site.
     * @param site the site which needs this version.
     * @return the downloaded file and the result of the download.
     * @throws DownloadException if it has failed several times to download.
     * @throws MemoryLimitException if the disk has not enough usable space.
     */
    DownloadResult downloadVersion(Site site) throws DownloadException, ServiceUnavailableException, MemoryLimitException;

    /**
     * @param version the version to locate.
     * @return the path of the file to execute.
     */
    String getDownloadedFile(String version);
    
    /**
     * Downloads the script requested for the given site.
     * @param site the site which needs this version.
     * @param directory the directory where to download it.
     * @return the result of the download.
     * @throws DownloadException if it has failed several times to download.
     */
    boolean downloadScript(Site site, String directory) throws DownloadException;
    
    /**
     * Uploads the results of the script requested from the given file.
     * @param site the site which needs this upload.
     * @param file the file to upload.
     * @return the result of the upload.
     * @throws DownloadException if it has failed several times to upload.
     */
    boolean uploadScriptResult(Site site, String file) throws DownloadException;

}
