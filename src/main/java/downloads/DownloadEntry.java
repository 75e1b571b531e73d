/*
 * Holds one download row's url, title and size, all kept as text.
 */
package downloads;

public final class DownloadEntry {
    public final String url;
    public final String title;
    public final String size;

    public DownloadEntry(String url, String title, String size) {
        this.url = url;
        this.title = title;
        this.size = size;
    }
}
