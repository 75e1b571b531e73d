package app.download.task;

import android.text.format.Formatter;

import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;

/**
 * Saves a download's progress, so that its row's bar moves and a later start finds it.
 */
public final class DownloadProgressListener implements DownloadRequest.ProgressListener {
    public final DownloadService service;
    public final ResultHolder holder;
    public final FastDownloadModel params;
    public final int kind;

    public DownloadProgressListener(DownloadService service, ResultHolder holder, FastDownloadModel params, int kind) {
        this.service = service;
        this.holder = holder;
        this.params = params;
        this.kind = kind;
    }

    /**
     * Integer division truncates. 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99 until the
     * last read.
     */
    @Override
    public void onProgress(long downloaded, long total) {
        // An unknown length (-1) leaves the bar at 0.
        int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
        // Called once for each buffer read, on the download thread, so every read saves progress
        // under params.id.
        service.repository.saveProgress(params.id, percent, Formatter.formatShortFileSize(service, downloaded), Formatter.formatShortFileSize(service, total));
    }
}
