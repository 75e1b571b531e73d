// Stands for Firebase's children node: an immutable map of child keys to nodes.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public record ChildrenNode(Map<ChildKey, Node> children) implements Node {
  public boolean isLeafNode() {
    return false;
  }

  public Node updateChild(Path path, Node node) {
    if (path.isEmpty()) {
      return node;
    }
    ChildKey front = path.getFront();
    Node child = children.getOrDefault(front, new ChildrenNode(Map.of()));
    // The copy keeps insertion order, unlike Firebase, which keeps children sorted by key.
    Map<ChildKey, Node> map = new LinkedHashMap<>(children);
    map.put(front, child.updateChild(path.popFront(), node));
    return new ChildrenNode(map);
  }

  public void forEachChild(BiConsumer<ChildKey, Node> visitor) {
    children.forEach(visitor);
  }
}
