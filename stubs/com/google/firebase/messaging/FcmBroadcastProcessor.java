// Stand-in for Firebase Messaging's broadcast processor: its continuation yields the finished task's result; it hands an intent to the context as a service start.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    public static Object c(Task task) {
        return task.getResult();
    }

    public static Object b(Context context, Intent intent) {
        return context.startService(intent);
    }
}
