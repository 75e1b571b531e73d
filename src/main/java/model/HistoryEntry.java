package model;

/**
 * A visited page and when it was last visited.
 */
public final class HistoryEntry extends PageEntry {
    /**
     * The time stored in the history table's time column.
     */
    public final long time;

    public HistoryEntry(String url, String title, long time) {
        super(url, title);
        this.time = time;
    }
}
