// Stand-in for the media player's Supplier: makes a value on demand.
package supply;

public interface ValueSupplier {
    Object get();
}
