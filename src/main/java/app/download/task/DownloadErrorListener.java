/*
 * Turns a download failure into a localized message and posts it to the main screen's shared
 * messages LiveData.
 */
package app.download.task;

import com.fastvideodownloader.free.video.downloader.R;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;

import main.MainViewModel;

/**
 * Reports a failed download on the main screen.
 */
public final class DownloadErrorListener implements DownloadRequest.ErrorListener {
    public final DownloadService service;
    public final int kind;

    public DownloadErrorListener(DownloadService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    /**
     * Called on the IO thread after the status listener has been told false; postValue is what
     * makes that thread usable here.
     */
    @Override
    public void onError(Exception error) {
        MainViewModel.messages.postValue(service.getString(R.string.download_failed, error.getMessage()));
    }
}
