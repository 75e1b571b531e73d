// Stands for Firebase's repo: its on-disconnect tree and completion calls.
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public class Repo {
  public final SparseSnapshotTree onDisconnect = new SparseSnapshotTree();

  // A null status is a request without error.
  public static DatabaseError fromErrorCode(String status, String reason) {
    return status == null ? null : new DatabaseError(status, reason);
  }

  public void callOnComplete(DatabaseReference.CompletionListener listener, DatabaseError error, Path path) {
    listener.onComplete(error, path);
  }
}
