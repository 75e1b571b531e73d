/*
 * Dialog click handler that closes the dialog: kind 0 cancels it, kinds 1 and 2 dismiss it, and
 * any other kind leaves it open.
 */
package app.download.ui;

import android.content.DialogInterface;

import com.fastvideodownloader.free.video.downloader.converter.ConverterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int i) {
        kind = i;
    }

    private final void ignoreClick(DialogInterface dialog, int i) {}

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // dismiss closes the dialog without firing its cancel listener, unlike the cancel
                // call in kind 0.
                dialog.dismiss();
                return;
            case 2: {
                int state = ConverterActivity.activityState;
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }
}
