// Stand-in for androidx.activity's executor that holds the runnable waiting for the next frame.
package activity;

public class PendingRunnableExecutor {
    public Runnable currentRunnable;
}
