// Stand-in for the media player's playback error: its type, cause and error code.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
