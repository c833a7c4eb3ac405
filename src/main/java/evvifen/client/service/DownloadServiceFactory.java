package evvifen.client.service;

/**
 * Factory to get the DownloadService from.
 *
 */
public class DownloadServiceFactory {

    /**
     *
     * @return the implementation of the DownloadService
     */
    public static DownloadService getDownloadService() {
        return new DownloadServiceImpl();
    }

    private DownloadServiceFactory() {
    }
}
