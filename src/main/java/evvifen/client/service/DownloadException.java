/*
 * Checked exception that carries only a message, for a failed download.
 */
package evvifen.client.service;

public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
