package bloom;

import java.io.Serializable;
import java.util.BitSet;

import hashing.Hasher;

/**
 * A bloom filter sized for the expected number of items at a 1% false-positive rate.
 */
public final class BloomFilter implements Serializable {
    public final Hasher hasher;
    public final BitSet bits;
    public final int hashCount;

    public BloomFilter(int expectedItems, Hasher hasher) {
        this.hasher = hasher;
        // m = -n ln p / (ln 2)^2 bits and k = -log2 p hashes, for p = 0.01.
        bits = new BitSet(Math.max(1, (int) Math.ceil(-expectedItems * Math.log(0.01) / (Math.log(2) * Math.log(2)))));
        // For 1000 items the bit count is ceil(9585.06) = 9586, and 0 items still get 1 bit.
        // hashCount is always ceil(6.64) = 7.
        hashCount = (int) Math.ceil(-Math.log(0.01) / Math.log(2));
    }
}
