// Stand-in for Play services' package manager wrapper: holds the context it wraps.
package wrappers;

import android.content.Context;

public final class Wrappers {
    public final Context context;

    private Wrappers(Context context) {
        this.context = context;
    }

    public static Wrappers packageManager(Context context) {
        return new Wrappers(context);
    }
}
