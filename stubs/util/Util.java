// Stand-in for the media player's Util: PCM frame sizes from android.media.AudioFormat encodings.
package util;

import android.media.AudioFormat;

public final class Util {
    public static int getPcmFrameSize(int pcmEncoding, int channelCount) {
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return channelCount;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 2 * channelCount;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3 * channelCount;
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4 * channelCount;
            // ExoPlayer's C.ENCODING_PCM_16BIT_BIG_ENDIAN throws here, while ExoPlayer gives 2 *
            // channelCount for it.
            default:
                throw new IllegalArgumentException("Not a PCM encoding: " + pcmEncoding);
        }
    }
}
