// Stand-in for Firebase Storage's task: the state snapshot its listeners get; its posted step runs the work it holds.
package com.google.firebase.storage;

public class StorageTask {
    public final Runnable work;

    public StorageTask(Runnable work) {
        this.work = work;
    }

    public static void b(StorageTask task) {
        task.work.run();
    }

    public interface ProvideError {
    }
}
