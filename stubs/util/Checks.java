// Stand-in for the media player's warning hook; warnings are not logged here.
package util;

public final class Checks {
    public static void warn() {
    }
}
