// Stands for Firebase's persistence manager: the server cache, keyed by path or query.
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;

import java.util.HashMap;
import java.util.Map;

public class PersistenceManager {
  public final Map<Object, Object> serverCache = new HashMap<>();

  public void updateServerCache(Path path, CompoundWrite children) {
    serverCache.put(path, children);
  }

  public void updateServerCache(QuerySpec query, Node node) {
    serverCache.put(query, node);
  }
}
