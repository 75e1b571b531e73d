// Stand-in for Firebase Messaging's broadcast processor: its continuation yields the finished task's result.
package com.google.firebase.messaging;

import tasks.Task;

public class FcmBroadcastProcessor {
    public static Object c(Task task) {
        return task.getResult();
    }
}
