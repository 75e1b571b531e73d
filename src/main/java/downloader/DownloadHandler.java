/*
 * Marker type for the download handler given to a tab's web view client.
 */
package downloader;

public interface DownloadHandler {
}
