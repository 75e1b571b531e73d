// Stand-in for the image loader's frame loader: its decoder holds the image's raw data.
package frames;

import java.nio.ByteBuffer;

public final class FrameLoader {
    public final Decoder decoder = new Decoder();

    public FrameLoader(ByteBuffer rawData) {
        decoder.rawData = rawData;
    }

    public static final class Decoder {
        public ByteBuffer rawData;
    }
}
