// Stand-in for Kotlin's KProperty, handed to a property delegate.
package props;

public final class Property {
}
