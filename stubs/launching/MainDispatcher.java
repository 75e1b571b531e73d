// Stand-in for kotlinx.coroutines' main dispatcher: runs blocks on the main looper.
package launching;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainDispatcher implements Executor {
    @Override
    public void execute(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}
