// Stand-in for androidx.drawerlayout's DrawerLayout, which the served appcompat compiles against.
package androidx.drawerlayout.widget;

import android.view.View;

public class DrawerLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
