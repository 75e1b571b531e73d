/*
 * Dialog click handler whose action depends on kind. Kind 0 requests external storage read and
 * write permissions through the OptionsFragment's launcher and cancels the dialog. Kind 1 cancels
 * an HTTP authentication request. Any other kind runs the action of the option at the clicked
 * position. target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

import app.spherical.PermissionHelper;

import dialogs.DialogOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                PermissionHelper permissionHelper = ((OptionsFragment) this.target).permissionHelper;
                if (permissionHelper == null) {
                    // permissionHelper is assigned after construction; a click before it is set
                    // throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper"); throw null;
                }
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                permissionHelper.launcher.launch(permissions);
                dialogInterface.cancel();
                return;
            }
            case 1: {
                HttpAuthHandler handler = (HttpAuthHandler) this.target;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                handler.cancel();
                return;
            }
            default: {
                DialogOption[] options = (DialogOption[]) this.target;
                ((Function0) options[i].action).invoke();
                return;
            }
        }
    }
}
