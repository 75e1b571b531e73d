// Stand-in for the media player's raw resource data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class RawResourceDataSource {
    public static final class RawResourceDataSourceException extends IOException {
    }
}
