package app.download.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 2 expects one Boolean, kind 1 a picked order item, and other kinds a permission-to-granted
 * map.
 */
public final class PermissionResultListener implements ActivityResultCallback {
    public final int kind;
    public final OptionsFragment owner;

    public PermissionResultListener(OptionsFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 2: {
                boolean granted = (Boolean) result;
                OptionsFragment fragment = this.owner;
                if (granted) {
                    fragment.onPermissionsGranted();
                }
                return;
            }
            case 1:
                // An order choice from the popup: there is nothing to reorder on this screen.
                return;
            default: {
                Map map = (Map) result;
                OptionsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(map, "permissions");
                // onPermissionsGranted runs once, at the first granted entry.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Objects.toString(key);
                    Objects.toString(value);
                    if ((Boolean) entry.getValue()) {
                        System.out.println((Object) "Successful......");
                        fragment.onPermissionsGranted();
                        return;
                    }
                }
                return;
            }
        }
    }
}
