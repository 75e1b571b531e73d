// Stand-in for the drawer layout's drag callback for one edge, with its drag helper.
package androidx.drawerlayout.widget;

import android.view.View;

public class b_2 {
    public final int a;
    public final DragHelper b = new DragHelper();
    public final DrawerLayout d;

    public b_2(DrawerLayout d, int a) {
        this.d = d;
        this.a = a;
    }

    public static class DragHelper {
        public int o;

        public void u(View view, int left, int top) {
            view.offsetLeftAndRight(left - view.getLeft());
            view.offsetTopAndBottom(top - view.getTop());
        }
    }
}
