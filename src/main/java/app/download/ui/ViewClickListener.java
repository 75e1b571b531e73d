/*
 * Click handler for two OptionsFragment controls, chosen by kind. Kind 0 opens a chooser to send
 * feedback email to the address in the feedbackemail string resource. Any other kind inflates the
 * order menu into a popup anchored to the clicked view. It sets a kind 1 PermissionResultListener
 * as that popup's item listener.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fastvideodownloader.free.video.downloader.R;

import inflation.ResMenuInflater;

import kotlin.jvm.internal.Intrinsics;

import menus.MenuModel;
import menus.PopupController;

import popup.MenuPopup;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final OptionsFragment owner;

    public ViewClickListener(OptionsFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/email");
                // The EMAIL extra must be a String array, since the platform reads recipients for
                // that extra as an array.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{fragment.getString(R.string.feedbackemail)});
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                // createChooser lets the user pick the mail app each time, with "Send Feedback:"
                // as the title.
                fragment.startActivity(Intent.createChooser(intent, "Send Feedback:"));
                return;
            }
            default: {
                OptionsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                MenuPopup popupMenu = new MenuPopup(context, view);
                new ResMenuInflater(context).inflate(R.menu.popup_menu_order, (MenuModel) popupMenu.menu);
                popupMenu.listener = new PermissionResultListener(fragment, 1);
                PopupController helper = (PopupController) popupMenu.helper;
                // The popup is shown only when it is not already showing, so repeated taps do not
                // open it twice.
                if (!helper.isShowing()) {
                    if (helper.anchor == null) {
                        // Showing needs an anchor view; without one this throws
                        // IllegalStateException.
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    helper.show(0, 0, false, false);
                }
                return;
            }
        }
    }
}
