// Stand-in for the merged popup menu: hands on to the framework's PopupMenu; a picked item goes to
// the listener.
package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultCallback;

import menus.MenuModel;
import menus.PopupController;

public final class MenuPopup {
    public final MenuModel menu;
    public final PopupController helper;
    public ActivityResultCallback listener;

    public MenuPopup(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        menu = new MenuModel(popup.getMenu());
        helper = new PopupController(popup, anchor);
        popup.setOnMenuItemClickListener(item -> {
            // A null listener throws here; the real popup returns false.
            listener.onActivityResult(item);
            return true;
        });
    }
}
