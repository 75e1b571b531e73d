// Stand-in for appcompat's serial executor: b() moves on to the next queued task.
package androidx.appcompat.app;

import java.util.ArrayDeque;

public class p_2 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void b() {
        Runnable next;
        synchronized (this) {
            next = tasks.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
