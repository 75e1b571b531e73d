package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Child visitor that SparseSnapshotTree.removePath hands a stored children node to: each child is stored again
 * in the tree under its own key, so the removal can go on one level down.
 */
public final class RemovePathChildVisitor implements BiConsumer<ChildKey, Node> {
    public final SparseSnapshotTree tree;

    // The removal path is not needed here: the children sit at their keys whatever is removed.
    public RemovePathChildVisitor(SparseSnapshotTree tree, Path path) {
        this.tree = tree;
    }

    @Override
    public final void accept(ChildKey key, Node child) {
        // Each key is a single path segment, so each child becomes a direct child tree of this
        // level. removePath has already cleared rootNode, so setPath takes its children branch.
        tree.setPath(new Path(List.of(key)), child);
    }
}
