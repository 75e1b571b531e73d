// Stand-in for the media player's track format: its bundle keys, its defaults and the fields it is built with.
package media;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import video.ColorInfo;

public class Format implements Bundleable {
    /**
     * These are plain field names; ExoPlayer's Format builds its bundle keys from field numbers.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_LANGUAGE = "language";
    public static final String FIELD_SELECTION_FLAGS = "selection_flags";
    public static final String FIELD_ROLE_FLAGS = "role_flags";
    public static final String FIELD_AVERAGE_BITRATE = "average_bitrate";
    public static final String FIELD_PEAK_BITRATE = "peak_bitrate";
    public static final String FIELD_CODECS = "codecs";
    public static final String FIELD_METADATA = "metadata";
    public static final String FIELD_CONTAINER_MIME_TYPE = "container_mime_type";
    public static final String FIELD_SAMPLE_MIME_TYPE = "sample_mime_type";
    public static final String FIELD_MAX_INPUT_SIZE = "max_input_size";
    public static final String FIELD_INITIALIZATION_DATA = "initialization_data";
    public static final String FIELD_DRM_INIT_DATA = "drm_init_data";
    public static final String FIELD_SUBSAMPLE_OFFSET_US = "subsample_offset_us";
    public static final String FIELD_WIDTH = "width";
    public static final String FIELD_HEIGHT = "height";
    public static final String FIELD_FRAME_RATE = "frame_rate";
    public static final String FIELD_ROTATION_DEGREES = "rotation_degrees";
    public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO = "pixel_width_height_ratio";
    public static final String FIELD_PROJECTION_DATA = "projection_data";
    public static final String FIELD_STEREO_MODE = "stereo_mode";
    public static final String FIELD_COLOR_INFO = "color_info";
    public static final String FIELD_CHANNEL_COUNT = "channel_count";
    public static final String FIELD_SAMPLE_RATE = "sample_rate";
    public static final String FIELD_PCM_ENCODING = "pcm_encoding";
    public static final String FIELD_ENCODER_DELAY = "encoder_delay";
    public static final String FIELD_ENCODER_PADDING = "encoder_padding";
    public static final String FIELD_ACCESSIBILITY_CHANNEL = "accessibility_channel";
    public static final String FIELD_TILE_COUNT_HORIZONTAL = "tile_count_horizontal";
    public static final String FIELD_TILE_COUNT_VERTICAL = "tile_count_vertical";
    public static final String FIELD_CRYPTO_TYPE = "crypto_type";

    public static final Format DEFAULT = new Format(new FormatBuilder());

    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate;
    public int peakBitrate;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize;
    public List<byte[]> initializationData;
    public DrmInitData drmInitData;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public float frameRate;
    public int rotationDegrees;
    public float pixelWidthHeightRatio;
    public byte[] projectionData;
    public int stereoMode;
    public ColorInfo colorInfo;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoType;

    public Format() {
    }

    /**
     * Copies each builder field as is; ExoPlayer's Format normalizes some on the way, such as the
     * language code, a null initialization-data list (made empty) and unset rotation, pixel ratio
     * and encoder delay or padding.
     */
    public Format(FormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        averageBitrate = builder.averageBitrate;
        peakBitrate = builder.peakBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        initializationData = builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        rotationDegrees = builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        tileCountHorizontal = builder.tileCountHorizontal;
        tileCountVertical = builder.tileCountVertical;
        // ExoPlayer's Format also marks cryptoType as unsupported when DRM data is present but no
        // crypto type is set; this stub copies it unchanged.
        cryptoType = builder.cryptoType;
    }
}
