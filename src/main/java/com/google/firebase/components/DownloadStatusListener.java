/*
 * Keeps the shared registry of running download tasks in step with one download's status. A
 * running report adds a task built from the model's id and source, and a stopped report removes
 * every task with that id. Both changes hold the registry list's monitor, because a plain
 * ArrayList has no locking of its own.
 */
package com.google.firebase.components;

import app.download.task.DownloadRequest;

import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;

import downloads.TaskRegistry;

import transfers.DownloadTask;

/**
 * A download's status: its task is registered while it runs and removed when it ends either way.
 */
public final class DownloadStatusListener implements DownloadRequest.StatusListener {
    public final int kind;
    public final DownloadService service;
    public final FastDownloadModel params;

    public DownloadStatusListener(int kind, DownloadService service, FastDownloadModel params) {
        this.kind = kind;
        this.service = service;
        this.params = params;
    }

    @Override
    public void onStatus(boolean running) {
        synchronized (TaskRegistry.tasks) {
            if (running) {
                // A second running report for the same id adds a second task; a later stopped
                // report removes both, since removeIf matches on id.
                TaskRegistry.tasks.add(new DownloadTask(params.id, params.source));
            } else {
                TaskRegistry.tasks.removeIf(task -> task.id == params.id);
            }
        }
    }
}
