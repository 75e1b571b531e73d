// Stand-in for the media player's http data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class HttpDataSource {
    public static final class HttpDataSourceException extends IOException {
    }
}
