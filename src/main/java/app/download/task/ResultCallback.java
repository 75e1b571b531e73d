package app.download.task;

/**
 * Judges a response's status code: only a success is downloaded.
 */
public final class ResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    public boolean accepts(int code) {
        // Only 200 to 299 passes. Any other code fails the download with an IOException.
        return code >= 200 && code < 300;
    }
}
