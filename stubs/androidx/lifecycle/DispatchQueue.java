// Stand-in for lifecycle's dispatch queue: a() runs the runnable it is handed.
package androidx.lifecycle;

public class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable runnable) {
        runnable.run();
    }
}
