// Stand-in for Firebase's limited-concurrency executor: C holds the free permits.
package com.google.firebase.concurrent;

import app.spherical.DispatchRunnable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class k_2 {
    public final Semaphore C;
    public final Executor delegate;
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public k_2(Semaphore C, Executor delegate) {
        this.C = C;
        this.delegate = delegate;
    }

    // Starts queued tasks while permits are free; each gives its permit back when done.
    public void c() {
        while (C.tryAcquire()) {
            Runnable next = queue.poll();
            if (next == null) {
                C.release();
                return;
            }
            delegate.execute(new DispatchRunnable(10, this, next));
        }
    }
}
