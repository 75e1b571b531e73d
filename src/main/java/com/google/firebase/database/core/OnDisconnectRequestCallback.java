/*
 * Handles the server's reply to an on-disconnect request. It turns the status and reason into an
 * error and, only on success, removes the path's stored on-disconnect data. It then reports the
 * error, or null on success, for the listener and path through the repo.
 */
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.connection.RequestResultCallback;

public final class OnDisconnectRequestCallback implements RequestResultCallback {
  public final Repo repo;
  public final Path path;
  public final DatabaseReference.CompletionListener listener;

  public OnDisconnectRequestCallback(
      Repo repo, Path path, DatabaseReference.CompletionListener listener) {
    this.repo = repo;
    this.path = path;
    this.listener = listener;
  }

  @Override
  public final void onRequestResult(String status, String errorReason) {
    DatabaseError error = Repo.fromErrorCode(status, errorReason);
    Path affectedPath = this.path;
    Repo repo = this.repo;
    if (error == null) {
      // The request succeeded, so the stored on-disconnect data for this path is dropped.
      repo.onDisconnect.removePath(affectedPath);
    }
    // The listener is notified on failure too, and only after any removal.
    repo.callOnComplete(this.listener, error, affectedPath);
  }
}
