// Stand-in for the Firestore client.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.auth.User;

import java.util.List;

import tasks.CompletionSource;

public class FirestoreClient {
    public static void r(FirestoreClient client, CompletionSource source) {
        source.setResult(null);
    }

    public static void s(FirestoreClient client, User user) {
    }

    public static void p(FirestoreClient client, List mutations) {
    }
}
