package hashing;

import java.io.Serializable;

/**
 * Hashes an item with a seed, mixing all bits so both halves of the result vary.
 */
public final class Hasher implements Serializable {
    public final int seed;

    public Hasher(int seed) {
        this.seed = seed;
    }

    /**
     * The item must not be null. Equal items give equal hashes for the same seed.
     */
    public int hash(Object item) {
        // Each multiply and xor-shift spreads the high bits into the low ones.
        int h = (item.hashCode() ^ seed) * 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        return h ^ (h >>> 16);
    }
}
