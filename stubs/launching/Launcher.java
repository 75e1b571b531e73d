// Stand-in for kotlinx.coroutines' launch: runs the block in the scope on the given dispatcher.
package launching;

import functions.Fn2;

import java.util.concurrent.Executor;

public final class Launcher {
    public static void launch(Scope scope, Executor dispatcher, Fn2 block, int start) {
        dispatcher.execute(() -> block.invoke(scope, null));
    }
}
