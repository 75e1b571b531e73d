// Stands for Firebase's sync tree: tagged queries and the server cache they write to.
package com.google.firebase.database.core;

import com.google.firebase.database.core.persistence.PersistenceManager;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncTree {
  public final Map<Tag, QuerySpec> queriesByTag = new HashMap<>();
  public final PersistenceManager persistenceManager = new PersistenceManager();

  public QuerySpec queryForTag(Tag tag) {
    return queriesByTag.get(tag);
  }

  // Reads the query's cached server node.
  public static Object a(SyncTree tree, QuerySpec query) {
    return tree.persistenceManager.serverCache.get(query);
  }

  // The applied operation stands for the events it raises.
  public List applyTaggedOperation(QuerySpec query, Object operation) {
    return List.of(operation);
  }
}
