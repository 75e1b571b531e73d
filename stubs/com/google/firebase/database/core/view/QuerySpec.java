// Stands for Firebase's query spec: a path and the query's params (null for the default query).
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public record QuerySpec(Path path, Object params) {
  public Path getPath() {
    return path;
  }

  public Object getParams() {
    return params;
  }

  public static QuerySpec defaultQueryAtPath(Path path) {
    return new QuerySpec(path, null);
  }
}
