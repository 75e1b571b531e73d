// Stand-in for the merged helper that looks a download task up in TaskRegistry by its id or source.
package com.bumptech.glide;

import downloads.TaskRegistry;

import transfers.DownloadTask;

public final class c_2 {
    public static DownloadTask g(int id) {
        for (DownloadTask task : TaskRegistry.tasks) {
            if (task.id == id) return task;
        }
        return null;
    }

    public static DownloadTask g(String source) {
        for (DownloadTask task : TaskRegistry.tasks) {
            if (task.a.equals(source)) return task;
        }
        return null;
    }
}
