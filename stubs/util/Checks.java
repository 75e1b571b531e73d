// Stand-in for the media player's assertion and warning hooks; warnings are not logged here.
package util;

public final class Checks {
    public static void warn() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
