// Stand-in for Firestore's transaction: its continuation yields the finished task's result.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    public static Object b(Task task) {
        return task.getResult();
    }
}
