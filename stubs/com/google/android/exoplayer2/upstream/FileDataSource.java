// Stand-in for the media player's file data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class FileDataSource {
    public static final class FileDataSourceException extends IOException {
    }
}
