// Stands for Firebase's snapshot node: a leaf value or a node of children.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public interface Node {
  boolean isLeafNode();

  Node updateChild(Path path, Node node);
}
