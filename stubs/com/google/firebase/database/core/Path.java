// Stands for Firebase's database path: the child keys from the root down.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public record Path(List<ChildKey> keys) {
  public Path(String path) {
    this(Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).map(ChildKey::new).toList());
  }

  public boolean isEmpty() {
    return keys.isEmpty();
  }

  public ChildKey getFront() {
    // An empty path throws here; Firebase's getFront returns null.
    return keys.get(0);
  }

  public Path popFront() {
    return new Path(keys.subList(1, keys.size()));
  }

  public Path child(ChildKey key) {
    List<ChildKey> list = new ArrayList<>(keys);
    list.add(key);
    return new Path(list);
  }

  // The part of path below from; path lies under from.
  public static Path getRelative(Path from, Path path) {
    return new Path(path.keys.subList(from.keys.size(), path.keys.size()));
  }
}
