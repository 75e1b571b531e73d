/*
 * Applies a server update for a tagged query to a SyncTree, as a deferred Callable. The tag is
 * first looked up to find its query; when none matches, the update is dropped and an empty list is
 * returned. Otherwise the update path is made relative to that query's path, the server cache in
 * persistence is updated, and the change is applied through applyTaggedOperation as an operation
 * from the server for that tagged query. The list that call returns is passed back.
 */
package com.google.firebase.database.core;

import com.google.firebase.database.core.operation.Merge;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.operation.Overwrite;
import com.google.firebase.database.core.persistence.PersistenceManager;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class TaggedServerUpdate implements Callable {
  public final int selector;

  public final SyncTree tree;
  public final Tag tag;
  public final Path path;
  /**
   * Holds a Map of paths to values for a merge and a Node for an overwrite; call() casts it to
   * match the selector.
   */
  public final Object value;

    public TaggedServerUpdate(SyncTree syncTree, Tag tag, Path path, Object value, int selector) {
        this.selector = selector;
        this.tree = syncTree;
        this.tag = tag;
        this.path = path;
        this.value = value;
    }

    @Override
    public final Object call() {
        int selector = this.selector;
        SyncTree syncTree = this.tree;
        // Selector 0 applies a tagged merge, any other value a tagged overwrite.
        switch (selector) {
            case 0: {
                QuerySpec queryForTag = this.tree.queryForTag(this.tag);
                List emptyList = Collections.emptyList();
                if (queryForTag != null) {
                    Path relative = Path.getRelative(queryForTag.getPath(), this.path);
                    CompoundWrite fromPathMerge = CompoundWrite.fromPathMerge((Map) this.value);
                    PersistenceManager persistenceManager = syncTree.persistenceManager;
                    Path path = this.path;
                    // The merge is cached under the update's absolute path, while the operation
                    // applied below uses the path relative to the query.
                    persistenceManager.updateServerCache(path, fromPathMerge);
                    return syncTree.applyTaggedOperation(queryForTag, new Merge(OperationSource.forServerTaggedQuery(queryForTag.getParams()), relative, fromPathMerge));
                }
                return emptyList;
            }
            default:
                QuerySpec queryForTag2 = this.tree.queryForTag(this.tag);
                List emptyList2 = Collections.emptyList();
                if (queryForTag2 != null) {
                    Path relative2 = Path.getRelative(queryForTag2.getPath(), this.path);
                    // A relative path that is empty means the whole query is overwritten, so the
                    // data is cached under the tagged query itself. A deeper path is cached under
                    // the default query at that path. Example: a query at /a with an update at
                    // /a/b caches under the default query for /a/b.
                    QuerySpec defaultQueryAtPath = relative2.isEmpty() ? queryForTag2 : QuerySpec.defaultQueryAtPath(this.path);
                    syncTree.persistenceManager.updateServerCache(defaultQueryAtPath, (Node) this.value);
                    return syncTree.applyTaggedOperation(queryForTag2, new Overwrite(OperationSource.forServerTaggedQuery(queryForTag2.getParams()), relative2, (Node) this.value));
                }
                return emptyList2;
        }
    }
}
