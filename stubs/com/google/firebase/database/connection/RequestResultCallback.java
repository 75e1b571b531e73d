// Stands for Firebase's connection callback for a request's result.
package com.google.firebase.database.connection;

public interface RequestResultCallback {
  void onRequestResult(String status, String errorReason);
}
