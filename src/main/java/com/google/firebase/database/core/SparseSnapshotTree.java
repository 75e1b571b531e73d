package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Sparse tree that stores nodes by path, either as a single node or as a map of child trees.
 */
public final class SparseSnapshotTree {
    /**
     * At most one of rootNode and children is non-null. A stored node at this level replaces any
     * child trees below it.
     */
    public Node rootNode = null;
    /**
     * Maps a ChildKey to a child tree. It is set to null rather than left empty, so an empty tree
     * always has both fields null.
     */
    public HashMap children = null;

    /** What visitNodes hands each stored node to, with its path. */
    public interface SparseSnapshotTreeVisitor {
        /**
         * path is the full path of node, built from the path first given to visitNodes plus one
         * key for each level descended.
         */
        void visitTree(Path path, Node node);
    }

    /**
     * Passes every stored node, together with its path, to the visitor.
     */
    public final void visitNodes(Path path, SparseSnapshotTreeVisitor visitor) {
        // A node stored here hides any deeper entries. Children are visited only when this level
        // holds no node.
        Node node = this.rootNode;
        if (node != null) {
            visitor.visitTree(path, node);
        } else {
            HashMap hashMap = this.children;
            if (hashMap != null) {
                // Siblings are visited in HashMap iteration order, which is not fixed.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ChildKey childKey = (ChildKey) entry.getKey();
                    ((SparseSnapshotTree) entry.getValue()).visitNodes(path.child(childKey), visitor);
                }
            }
        }
    }

    /**
     * Removes a existing path from this tree.
     *
     * @return True if this tree no longer stores any data, false otherwise.
     */
    public final boolean removePath(Path path) {
        // An empty path means this whole tree is removed, so it always reports itself as empty.
        if (path.isEmpty()) {
            this.rootNode = null;
            this.children = null;
            return true;
        }
        Node node = this.rootNode;

        if (node != null) {
            // A leaf has no children, so a deeper path cannot be removed from it. The leaf stays,
            // and the tree is still non-empty.
            if (node.isLeafNode()) {
                return false;
            } else {
                // rootNode is cleared first so that each child of the node can be handed to RemovePathChildVisitor.
                ChildrenNode childrenNode = (ChildrenNode) node;
                this.rootNode = null;

                // After this call the node's content is held in children, one tree per child key.
                childrenNode.forEachChild(new RemovePathChildVisitor(this, path));

                // The second call sees rootNode as null, so it takes the children branch, or
                // reports empty if there are none.
                return removePath(path);
            }
        } else if (this.children != null) {
            // One level is handled per call. For "a/b/c", the front is "a" and "b/c" is passed
            // down to child "a".
            ChildKey front = path.getFront();
            Path popFront = path.popFront();
            // A front key with no child tree has nothing to remove. The emptiness check below
            // still runs.
            if (this.children.containsKey(front)
                    && ((SparseSnapshotTree) this.children.get(front)).removePath(popFront)) {
                // A child subtree that reports itself empty is dropped from the map.
                this.children.remove(front);
            }
            // Dropping the map once it is empty keeps the "both fields null means empty" rule.
            if (this.children.isEmpty()) {
                this.children = null;
                return true;
            } else {
                return false;
            }
        } else {
            // Nothing is stored at this level, so the removal leaves the tree empty.
            return true;
        }
    }

    /**
     * Add the node at the path specified (overwriting any existing nodes if necessary)
     */
    public final void setPath(Path path, Node node) {
        // Writing at the root replaces any child trees with the single node.
        if (path.isEmpty()) {
            this.rootNode = node;
            this.children = null;
            return;
        }
        Node node2 = this.rootNode;
        // When a node is already stored here, the write goes into that node and no child trees are
        // created. This keeps only one representation.
        if (node2 != null) {
            // updateChild receives the whole remaining path, so a deep write into a stored node
            // adds no tree levels.
            this.rootNode = node2.updateChild(path, node);
            return;
        }
        // The map is created only when a child is about to be added, so it is never left empty and
        // null.
        if (this.children == null) {
            this.children = new HashMap();
        }
        ChildKey front = path.getFront();
        // Missing levels are created on demand. setPath("a/b", n) on an empty tree gives children
        // {a: {children {b: rootNode n}}}.
        if (!this.children.containsKey(front)) {
            this.children.put(front, new SparseSnapshotTree());
        }
        ((SparseSnapshotTree) this.children.get(front)).setPath(path.popFront(), node);
    }
}
