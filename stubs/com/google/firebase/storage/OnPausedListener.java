// Stand-in for Firebase Storage's pause listener.
package com.google.firebase.storage;

public interface OnPausedListener {
    void onPaused(StorageTask.ProvideError snapshot);
}
