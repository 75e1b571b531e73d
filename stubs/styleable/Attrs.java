// Stand-in for appcompat's styleable arrays: the image view's src, srcCompat, tint and tintMode.
package styleable;

import androidx.appcompat.R;

public final class Attrs {
    public static final int[] imageView = R.styleable.AppCompatImageView;
}
