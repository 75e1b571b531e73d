// Stands for Firebase's compound write: node writes by path.
package com.google.firebase.database.core;

import java.util.Map;

public record CompoundWrite(Map writes) {
  public static CompoundWrite fromPathMerge(Map merge) {
    return new CompoundWrite(merge);
  }
}
