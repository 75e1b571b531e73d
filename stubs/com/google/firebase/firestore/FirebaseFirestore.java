// Stand-in for the Firestore instance.
package com.google.firebase.firestore;

import tasks.CompletionSource;

public class FirebaseFirestore {
    public static void a(FirebaseFirestore firestore, CompletionSource source) {
        source.setResult(null);
    }
}
