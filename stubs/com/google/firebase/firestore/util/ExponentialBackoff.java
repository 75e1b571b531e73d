// Stand-in for Firestore's backoff: it runs the task it is handed.
package com.google.firebase.firestore.util;

public class ExponentialBackoff {
    public static void a(ExponentialBackoff backoff, Runnable task) {
        task.run();
    }
}
