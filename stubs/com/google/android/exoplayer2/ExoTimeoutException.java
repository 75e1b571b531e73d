// Stand-in for the media player's timeout error.
package com.google.android.exoplayer2;

public final class ExoTimeoutException extends RuntimeException {
    public ExoTimeoutException(String message) {
        super(message);
    }
}
