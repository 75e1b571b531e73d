// Stand-in for Firestore's Util: its continuation yields the finished task's result; its crash step rethrows.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;

public class Util {
    public static Object e(Task task) {
        return task.getResult();
    }

    public static void d(RuntimeException e) {
        throw e;
    }
}
