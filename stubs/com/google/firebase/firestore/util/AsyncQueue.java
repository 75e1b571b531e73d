// Stand-in for Firestore's async queue.
package com.google.firebase.firestore.util;

public class AsyncQueue {
    public enum TimerId {
    }

    public static void e(AsyncQueue queue, TimerId timerId) {
    }
}
