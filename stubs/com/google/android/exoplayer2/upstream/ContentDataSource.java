// Stand-in for the media player's content data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class ContentDataSource {
    public static final class ContentDataSourceException extends IOException {
    }
}
