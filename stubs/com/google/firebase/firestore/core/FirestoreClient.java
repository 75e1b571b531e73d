// Stand-in for the Firestore client: its continuation yields the finished task's result; local reads look in its cache; the calls with nothing to act on here do nothing.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirestoreClient {
    public final Map<Object, Object> localCache = new HashMap<>();

    public static Object h(FirestoreClient client, Query query) {
        return client.localCache.get(query);
    }

    public static Object t(FirestoreClient client, DocumentKey key) {
        return client.localCache.get(key);
    }

    public static Object i(Task task) {
        return task.getResult();
    }

    public static void l(String uid) {
    }

    public static void r(FirestoreClient client, TaskCompletionSource source) {
        source.setResult(null);
    }

    public static void s(FirestoreClient client, User user) {
    }

    public static void p(FirestoreClient client, List mutations) {
    }
}
