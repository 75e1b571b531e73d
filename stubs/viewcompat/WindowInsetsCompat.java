// Stand-in for androidx core's WindowInsetsCompat, handing on to android.view.WindowInsets.
package viewcompat;

import android.view.WindowInsets;

import graphicscompat.Insets;

public class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    public static class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // The type mask bits (status bars 1, navigation bars 2, caption bar 4) match the platform's.
        public Insets getInsets(int typeMask) {
            return new Insets(insets.getInsets(typeMask));
        }
    }
}
