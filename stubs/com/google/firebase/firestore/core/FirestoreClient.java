// Stand-in for Firestore's client: its continuation yields the finished task's result; its string listener does nothing here.
package com.google.firebase.firestore.core;

import tasks.Task;

public class FirestoreClient {
    public static Object i(Task task) {
        return task.getResult();
    }

    public static void l(String uid) {
    }
}
