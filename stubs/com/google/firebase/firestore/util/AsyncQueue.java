// Stand-in for Firestore's async queue.
package com.google.firebase.firestore.util;

public class AsyncQueue {
    public enum TimerId {
    }

    public static void e(AsyncQueue queue, TimerId timerId) {
    }

    public static void f(Throwable panic) {
        throw new RuntimeException("Internal error in Cloud Firestore", panic);
    }

    public static class DelayedTask {
        public final Runnable task;

        public DelayedTask(Runnable task) {
            this.task = task;
        }

        /**
         * Runs the task outright; Firestore skips a cancelled delayed task.
         */
        public static void a(DelayedTask delayed) {
            delayed.task.run();
        }
    }
}
