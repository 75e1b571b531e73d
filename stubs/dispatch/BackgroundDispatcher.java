// Stand-in for kotlinx.coroutines' default dispatcher: runs blocks on background threads.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundDispatcher implements Executor {
    private final ExecutorService threads = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable block) {
        threads.execute(block);
    }
}
