// Stand-in for Firestore's bundle loading task, which hands its latest progress to listeners.
package com.google.firebase.firestore;

public class LoadBundleTask {
    public LoadBundleTaskProgress snapshot;

    public static void a(LoadBundleTask task, OnProgressListener listener) {
        listener.onProgress(task.snapshot);
    }
}
