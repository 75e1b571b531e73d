// Stand-in for the merged menu inflater: hands on to the framework's MenuInflater.
package inflation;

import android.content.Context;
import android.view.MenuInflater;

import menus.MenuModel;

public final class ResMenuInflater {
    private final Context context;

    public ResMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, MenuModel model) {
        new MenuInflater(context).inflate(menuRes, model.menu);
    }
}
