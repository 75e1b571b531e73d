// Stand-in for the merged menu model: the framework menu it fills.
package menus;

import android.view.Menu;

public final class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
