// Stand-in for appcompat's tint-aware typed array, handing on to TintTypedArray.
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

public final class TypedAttributes {
    public final TypedArray array;
    private final TintTypedArray tint;

    private TypedAttributes(TintTypedArray tint) {
        this.tint = tint;
        this.array = tint.getWrappedTypeArray();
    }

    public static TypedAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new TypedAttributes(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return tint.getColorStateList(index);
    }

    public void recycle() {
        tint.recycle();
    }
}
