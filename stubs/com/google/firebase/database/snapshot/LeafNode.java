// Stands for Firebase's leaf node: one value with no children.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.Map;

public record LeafNode(Object value) implements Node {
  public boolean isLeafNode() {
    return true;
  }

  // A leaf holds no children, so a write below it turns it into a node of that child alone.
  public Node updateChild(Path path, Node node) {
    return path.isEmpty() ? node : new ChildrenNode(Map.of()).updateChild(path, node);
  }
}
