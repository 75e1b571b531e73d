/*
 * An interface with no members, which BloomFilterAdBlocker implements.
 */
package adblock;

public interface AdBlocker {
}
