// Stand-in for the Firestore client: its continuation yields the finished task's result; the calls with nothing to act on here do nothing.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.auth.User;

import java.util.List;

import tasks.CompletionSource;
import tasks.Task;

public class FirestoreClient {
    public static Object i(Task task) {
        return task.getResult();
    }

    public static void l(String uid) {
    }

    public static void r(FirestoreClient client, CompletionSource source) {
        source.setResult(null);
    }

    public static void s(FirestoreClient client, User user) {
    }

    public static void p(FirestoreClient client, List mutations) {
    }
}
