// Stand-in for Firebase messaging's image download: it completes the task it is handed.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ImageDownload {
    public static void a(ImageDownload download, TaskCompletionSource source) {
        source.setResult(null);
    }
}
