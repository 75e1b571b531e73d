/*
 * Handles the end of one download request. On completion it asks the service's repository to
 * delete the download's row by the model's id. It then posts a message naming the finished file to
 * the main screen's shared message stream, which the main fragment observes.
 */
package com.google.android.gms.internal.measurement;

import app.download.task.DownloadRequest;

import com.fastvideodownloader.free.video.downloader.R;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;

import java.io.File;

import main.MainViewModel;

/**
 * A finished download leaves the downloads list (its saved progress stays) and is announced on the
 * main screen.
 */
public final class DownloadFinishedListener implements DownloadRequest.CompletionListener {
    public final int kind;
    public final DownloadService service;
    public final FastDownloadModel params;

    public DownloadFinishedListener(int kind, DownloadService service, FastDownloadModel params) {
        this.kind = kind;
        this.service = service;
        this.params = params;
    }

    @Override
    public void onComplete(File file) {
        service.repository.deleteById(params.id);
        // postValue lets this run from any thread; the text is the download_finished string
        // formatted with the file's name.
        MainViewModel.messages.postValue(service.getString(R.string.download_finished, file.getName()));
    }
}
