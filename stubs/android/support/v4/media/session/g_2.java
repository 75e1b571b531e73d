// Stand-in for the merged support helper that takes the running task's source; it only receives it.
package android.support.v4.media.session;

public final class g_2 {
    public static void z(Object value) {
    }
}
