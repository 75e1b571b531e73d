// Stand-in for Firebase messaging's image download: it completes the task it is handed.
package com.google.firebase.messaging;

import tasks.CompletionSource;

public class ImageDownload {
    public static void a(ImageDownload download, CompletionSource source) {
        source.setResult(null);
    }
}
