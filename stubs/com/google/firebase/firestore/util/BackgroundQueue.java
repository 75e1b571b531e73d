// Stand-in for Firestore's background queue: it runs the task it is handed.
package com.google.firebase.firestore.util;

public class BackgroundQueue {
    public static void a(BackgroundQueue queue, Runnable task) {
        task.run();
    }
}
