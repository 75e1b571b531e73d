/*
 * Tests Firebase database core pieces in this package: set and remove in the sparse snapshot tree,
 * the completion of on-disconnect requests, and server updates routed by query tag. Helpers build
 * paths and two-child nodes, and flatten a tree into a map from each stored path to its node, so
 * checks ignore visit order.
 */
package com.google.firebase.database.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.operation.Merge;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.operation.Overwrite;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseCoreTest {
  static final Node X = new LeafNode("x"), Y = new LeafNode("y");

  static Path p(String s) {
    return new Path(s);
  }

  static Node kids(String k1, Node n1, String k2, Node n2) {
    return new ChildrenNode(Map.of(new ChildKey(k1), n1, new ChildKey(k2), n2));
  }

  static Map<Path, Node> visit(SparseSnapshotTree tree) {
    Map<Path, Node> seen = new HashMap<>();
    // Visits from the root path, so keys are full paths.
    tree.visitNodes(p(""), seen::put);
    return seen;
  }

  @Test
  public void treeSetsAndWritesIntoStoredNodes() {
    SparseSnapshotTree t = new SparseSnapshotTree();
    t.setPath(p("a/b"), X);
    t.setPath(p("z"), Y);
    assertEquals(Map.of(p("a/b"), X, p("z"), Y), visit(t));
    // Setting below the stored leaf at a/b turns it into a children node holding c, and a/b/d is
    // then added to that same node, which stays stored at a/b.
    t.setPath(p("a/b/c"), Y); // below a leaf
    t.setPath(p("a/b/d"), X); // below a children node
    assertEquals(Map.of(p("a/b"), kids("c", Y, "d", X), p("z"), Y), visit(t));
  }

  @Test
  public void treeRemovesSplittingChildrenAndDroppingEmptied() {
    SparseSnapshotTree t = new SparseSnapshotTree();
    t.setPath(p("a"), kids("b", X, "c", Y));
    // Removing one child splits the stored node, so the remaining child is stored under its own
    // path a/c; false means the tree is not empty yet.
    assertFalse(t.removePath(p("a/b")));
    assertEquals(Map.of(p("a/c"), Y), visit(t));
    // true comes back once the removal leaves the tree empty.
    assertTrue(t.removePath(p("a/c")));
    assertEquals(Map.of(), visit(t));
    t.setPath(p("a"), X);
    assertFalse(t.removePath(p("a/b"))); // a leaf stays
    assertEquals(Map.of(p("a"), X), visit(t));
  }

  @Test
  public void onDisconnectCompletionClearsOnlyOnSuccess() {
    Repo repo = new Repo();
    Path path = p("a/b");
    repo.onDisconnect.setPath(path, X);
    List<Object> got = new ArrayList<>();
    // Arrays.asList is needed because the success call adds null entries, which List.of would
    // reject.
    new OnDisconnectRequestCallback(repo, path, (e, at) -> got.addAll(Arrays.asList(e, at, visit(repo.onDisconnect))))
        .onRequestResult("permission_denied", "denied");
    new OnDisconnectRequestCallback(repo, path, (e, at) -> got.addAll(Arrays.asList(e, at, visit(repo.onDisconnect))))
        .onRequestResult(null, null);
    // The denied result gives the listener a DatabaseError and leaves the stored value in place;
    // success gives a null error and finds the value already cleared.
    assertEquals(Arrays.asList(new DatabaseError("permission_denied", "denied"), path,
        Map.of(path, X), null, path, Map.of()), got);
  }

  @Test
  public void taggedServerUpdates() throws Exception {
    SyncTree sync = new SyncTree();
    Tag tag = new Tag(1);
    QuerySpec query = new QuerySpec(p("a"), "limit");
    // Registers tag 1 so updates carrying it resolve to the query at path a with parameter limit.
    sync.queriesByTag.put(tag, query);
    OperationSource src = OperationSource.forServerTaggedQuery("limit");
    CompoundWrite merge = CompoundWrite.fromPathMerge(Map.of(p("d"), X));
    // Paths in operations become relative to the query path a, so a/b/c gives b/c; a merge is
    // cached under its absolute path, and an overwrite at a under the query itself; an overwrite
    // below a is cached under the default query for its own path; an unknown tag gives no
    // operations and caches nothing.
    Object[][] cases = { // selector, tag, write path, value, result, server cache
      {0, tag, "a/b/c", merge.writes(), List.of(new Merge(src, p("b/c"), merge)), Map.of(p("a/b/c"), merge)},
      {1, tag, "a", X, List.of(new Overwrite(src, p(""), X)), Map.of(query, X)},
      {1, tag, "a/b", X, List.of(new Overwrite(src, p("b"), X)),
          Map.of(QuerySpec.defaultQueryAtPath(p("a/b")), X)},
      {0, new Tag(2), "a", merge.writes(), List.of(), Map.of()},
      {1, new Tag(2), "a", X, List.of(), Map.of()},
    };
    for (Object[] c : cases) {
      // Cleared per case so each cache check sees only that case's writes.
      sync.persistenceManager.serverCache.clear();
      // The constructor takes the selector last, unlike the order of the case columns.
      Object result = new TaggedServerUpdate(sync, (Tag) c[1], p((String) c[2]), c[3], (Integer) c[0]).call();
      assertEquals(c[4], result);
      assertEquals(c[5], sync.persistenceManager.serverCache);
    }
  }
}
