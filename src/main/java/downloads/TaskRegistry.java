package downloads;

import java.util.ArrayList;

import transfers.DownloadTask;

/**
 * The download tasks that are running now.
 */
public final class TaskRegistry {
    /**
     * A plain static ArrayList. Callers must confine access to one thread or synchronize it
     * themselves.
     */
    public static final ArrayList<DownloadTask> tasks = new ArrayList<>();
}
