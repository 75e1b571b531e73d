// Stand-in for the media player's big-endian byte reader.
package util;

public class ParsableByteArray {
    public final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A value with the top bit set comes back negative here, where ExoPlayer throws.
     */
    public int readUnsignedIntToInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
