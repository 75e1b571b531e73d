// Stand-in for kotlinx.coroutines' launch: runs the block in the scope on the given dispatcher.
package launching;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class Launcher {
    public static void launch(Scope scope, Executor dispatcher, Function2 block, int start) {
        dispatcher.execute(() -> block.invoke(scope, null));
    }
}
