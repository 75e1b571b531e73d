package com.fastvideodownloader.free.video.downloader.fragments.model;

import java.io.Serializable;

/**
 * One download in the list; handed to the download service as "PARAMS".
 */
public final class FastDownloadModel implements Serializable {
    /**
     * Key of the downloads table; progress rows carry it as videoId.
     */
    public final int id;
    // The request headers as a JSON object.
    public final String headers;
    public final String source;
    public final String downloadUrl;
    public final String dirPath;
    public final String fileName;

    /**
     * Serializable so the whole model fits in an Intent extra; every field must stay serializable.
     */
    public FastDownloadModel(int id, String headers, String source, String downloadUrl, String dirPath, String fileName) {
        this.id = id;
        this.headers = headers;
        this.source = source;
        this.downloadUrl = downloadUrl;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
