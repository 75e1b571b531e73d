// Stand-in for the image loader's hash helpers.
package hashing;

public final class Hashes {
    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
