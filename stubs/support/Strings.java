// Stand-in for Kotlin's string concatenation helpers.
package support;

public final class Strings {
    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
