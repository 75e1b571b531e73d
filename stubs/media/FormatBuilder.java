// Stand-in for the media player's Format.Builder: the fields a Format is built from, -1 where unknown.
package media;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import video.ColorInfo;

public class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize = -1;
    public List<byte[]> initializationData;
    public DrmInitData drmInitData;
    /**
     * subsampleOffsetUs starts at -1 here, unlike ExoPlayer's Format.Builder, which starts it at
     * Format.OFFSET_SAMPLE_RELATIVE (Long.MAX_VALUE).
     */
    public long subsampleOffsetUs = -1;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1;
    public int rotationDegrees;
    public float pixelWidthHeightRatio = 1;
    public byte[] projectionData;
    public int stereoMode = -1;
    public ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    public int tileCountHorizontal = -1;
    public int tileCountVertical = -1;
    public int cryptoType;
}
