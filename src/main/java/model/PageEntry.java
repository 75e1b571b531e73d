package model;

/**
 * A page the browser keeps: its address and title.
 */
public class PageEntry {
    /**
     * Kept as given, without normalizing.
     */
    public final String url;
    public final String title;

    public PageEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
