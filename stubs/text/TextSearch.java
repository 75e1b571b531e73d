// Stand-in for Kotlin's lastIndexOf with its default arguments (mask 6: from the end, case-sensitive).
package text;

public final class TextSearch {
    public static int lastIndexOf(int defaults, String text, String part) {
        return text.lastIndexOf(part);
    }
}
