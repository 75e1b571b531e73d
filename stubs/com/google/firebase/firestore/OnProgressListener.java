// Stand-in for Firestore's progress listener.
package com.google.firebase.firestore;

public interface OnProgressListener {
    void onProgress(LoadBundleTaskProgress progress);
}
