package com.fastvideodownloader.free.video.downloader.fragments.model;

/**
 * A saved progress row of the DownloadProgress table; videoId is the download's id.
 */
public final class DownloadProgress {
    /**
     * id is the row's own autoincremented key; videoId links it to a download.
     */
    public final int id;
    public final int videoId;
    public final int progress;
    /**
     * Both sizes are stored as display text, not byte counts.
     */
    public final String downloadableSize;
    public final String completeSize;

    public DownloadProgress(int id, int videoId, int progress, String downloadableSize, String completeSize) {
        this.id = id;
        this.videoId = videoId;
        this.progress = progress;
        this.downloadableSize = downloadableSize;
        this.completeSize = completeSize;
    }
}
