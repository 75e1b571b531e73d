// Stands for Firebase's operation source: the query params of a tagged server operation.
package com.google.firebase.database.core.operation;

public record OperationSource(Object queryParams) {
  public static OperationSource forServerTaggedQuery(Object queryParams) {
    return new OperationSource(queryParams);
  }
}
