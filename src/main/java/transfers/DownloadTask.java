package transfers;

/**
 * A running download, registered in TaskRegistry under the download's id.
 */
public class DownloadTask {
    public final int id;
    public boolean paused;

    public DownloadTask(int id) {
        this.id = id;
    }
}
