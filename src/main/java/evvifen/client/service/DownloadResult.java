/*
 * Immutable pair holding a download outcome and the version it concerns.
 */
package evvifen.client.service;

public class DownloadResult {
    public final boolean success;
    public final String version;

    public DownloadResult(boolean success, String version) {
        this.success = success;
        this.version = version;
    }
}
