/*
 * Fetches one URL with an HTTP GET into a file. start reports running, dispatches fetch to the IO
 * dispatcher and returns an id at once; when fetch ends it reports stopped, then either the file
 * or the exception. fetch applies the headers, lets resultCallback judge the status code, and
 * streams the body in 8192-byte chunks, reporting progress after each one. statusListener,
 * errorListener, progressListener and resultCallback are called without null checks, so all four
 * must be set before start.
 */
package app.download.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * Fetches a URL with its headers into dirPath/fileName on a background thread, telling its
 * listeners how it goes.
 */
public final class DownloadRequest {
    /**
     * Called after each chunk is written; total is -1 when the server sends no length.
     */
    public interface ProgressListener {
        void onProgress(long downloaded, long total);
    }

    public interface ErrorListener {
        void onError(Exception error);
    }

    /**
     * running is true before the work is dispatched and false once it ends, before the error or
     * completion listener runs.
     */
    public interface StatusListener {
        void onStatus(boolean running);
    }

    public interface CompletionListener {
        void onComplete(File file);
    }

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<String, String> headers;
    public ProgressListener progressListener;
    public ErrorListener errorListener;
    public ResultCallback resultCallback;
    public StatusListener statusListener;

    /**
     * Package-private, so requests come from RequestBuilder.Builder.build.
     */
    DownloadRequest(String url, String dirPath, String fileName, Map<String, String> headers) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.headers = headers;
    }

    // Returns the download's id.
    public int start(CompletionListener completion) {
        statusListener.onStatus(true);
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            File file;
            try {
                file = fetch();
            } catch (Exception e) {
                // In both outcomes status goes false first, so listeners see the download stopped
                // before they get its error or file.
                statusListener.onStatus(false);
                errorListener.onError(e);
                return;
            }
            statusListener.onStatus(false);
            completion.onComplete(file);
        });
        // The id is the hash of the three strings joined, so the same url, folder and name always
        // give the same id. Joining can blur the parts: url "ab" with folder "c" hashes the same
        // "abc" as url "a" with folder "bc".
        return (url + dirPath + fileName).hashCode();
    }

    private File fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int code = connection.getResponseCode();
        // A refused status code throws here, before any file is created, and the catch in start
        // reports it.
        if (!resultCallback.accepts(code)) {
            throw new IOException("HTTP " + code + " for " + url);
        }
        // -1 when the length is unknown; this value is passed unchanged to every progress call.
        long total = connection.getContentLengthLong();
        File file = new File(dirPath, fileName);
        // If the folders cannot be made, opening the FileOutputStream below throws instead.
        file.getParentFile().mkdirs();
        // Try-with-resources closes both streams and finally disconnects. An exception partway
        // through the copy leaves the bytes written so far at the path.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                progressListener.onProgress(done, total);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
