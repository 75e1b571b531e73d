// Stand-in for the media player's asset data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class AssetDataSource {
    public static final class AssetDataSourceException extends IOException {
    }
}
