// Stand-in for the merged popup helper: shows a framework PopupMenu on its anchor, one at a time
// per anchor.
package menus;

import android.view.View;
import android.widget.PopupMenu;

import java.util.Map;
import java.util.WeakHashMap;

public final class PopupController {
    private static final Map<View, PopupMenu> showing = new WeakHashMap<>();
    private final PopupMenu popup;
    public final View anchor;

    public PopupController(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public boolean isShowing() {
        return showing.containsKey(anchor);
    }

    /**
     * All four arguments are ignored here, unlike in the real helper.
     */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.setOnDismissListener(menu -> showing.remove(anchor));
        showing.put(anchor, popup);
        popup.show();
    }
}
