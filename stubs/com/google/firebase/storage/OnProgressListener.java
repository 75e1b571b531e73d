// Stand-in for Firebase Storage's progress listener.
package com.google.firebase.storage;

public interface OnProgressListener {
    void onProgress(StorageTask.ProvideError snapshot);
}
