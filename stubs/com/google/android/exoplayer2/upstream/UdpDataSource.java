// Stand-in for the media player's udp data source: only its exception.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class UdpDataSource {
    public static final class UdpDataSourceException extends IOException {
    }
}
