// Stand-in for appcompat's drawable helpers, handing on to DrawableUtils.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class d1_2 {
    public static void a(Drawable drawable) {
        DrawableUtils.fixDrawable(drawable);
    }

    public static PorterDuff.Mode c(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
