// Stand-in for Kotlin's CharSequence.contains(other, ignoreCase).
package text;

import java.util.Locale;

public final class StringSearching {
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase(Locale.ROOT).contains(other.toLowerCase(Locale.ROOT)) : text.contains(other);
    }
}
