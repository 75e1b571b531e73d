// Stand-in for androidx.drawerlayout's DrawerLayout, which the served appcompat compiles against: its drawers close and peek.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout and is laid out by FrameLayout rules, unlike androidx's DrawerLayout, which
 * extends ViewGroup directly and does its own layout.
 */
public class DrawerLayout extends FrameLayout {
    public final SparseIntArray lockModes = new SparseIntArray();
    public boolean T;

    public DrawerLayout(Context context) {
        super(context);
    }

    private int side(View child) {
        return Gravity.getAbsoluteGravity(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public int h(View drawer) {
        return lockModes.get(side(drawer));
    }

    public void c(View drawer, boolean animate) {
        drawer.offsetLeftAndRight((side(drawer) == Gravity.LEFT ? -drawer.getWidth() : getWidth()) - drawer.getLeft());
        ((LayoutParams) drawer.getLayoutParams()).c = false;
    }

    public void d(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(child);
            if ((side == Gravity.LEFT || side == Gravity.RIGHT) && (!peekingOnly || ((LayoutParams) child.getLayoutParams()).c)) {
                c(child, true);
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean c;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
