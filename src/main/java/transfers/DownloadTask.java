package transfers;

/**
 * A running download, registered in TaskRegistry under the download's id.
 */
public class DownloadTask {
    public final int id;
    // The source it downloads.
    public final String a;
    /**
     * Starts false and can change while the task stays registered.
     */
    public boolean paused;

    public DownloadTask(int id, String a) {
        this.id = id;
        this.a = a;
    }
}
