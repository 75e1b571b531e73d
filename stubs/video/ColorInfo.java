// Stand-in for the media player's video ColorInfo, rebuilt from its Bundle.
package video;

import media.Bundleable;
import media.BundleableCreator;

public final class ColorInfo implements Bundleable {
    /**
     * ExoPlayer's ColorInfo keys its Bundle by numeric strings, so its Bundles don't match these
     * named keys.
     */
    public static final String FIELD_COLOR_SPACE = "color_space";
    public static final String FIELD_COLOR_RANGE = "color_range";
    public static final String FIELD_COLOR_TRANSFER = "color_transfer";
    public static final String FIELD_HDR_STATIC_INFO = "hdr_static_info";

    public static final BundleableCreator CREATOR = bundle -> new ColorInfo(bundle.getInt(FIELD_COLOR_SPACE, -1),
            bundle.getInt(FIELD_COLOR_RANGE, -1), bundle.getInt(FIELD_COLOR_TRANSFER, -1), bundle.getByteArray(FIELD_HDR_STATIC_INFO));

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
