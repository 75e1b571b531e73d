// Stands for Firebase's database reference; only its completion listener is used.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class DatabaseReference {
  public interface CompletionListener {
    void onComplete(DatabaseError error, Path path);
  }
}
