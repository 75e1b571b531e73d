// Stand-in for the Firestore instance.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseFirestore {
    public static void a(FirebaseFirestore firestore, TaskCompletionSource source) {
        source.setResult(null);
    }
}
