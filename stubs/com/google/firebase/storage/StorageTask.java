// Stand-in for Firebase Storage's task: the state snapshot its listeners get.
package com.google.firebase.storage;

public class StorageTask {
    public interface ProvideError {
    }
}
