/*
 * Tests the options page of MainActivity and the listeners behind it. Clicks on the feedback,
 * order and storage views are checked through the started intent, the latest popup and the latest
 * dialog; the permission result listener and the dialog listeners are called directly with fakes.
 * CountingOptions counts grants so each result case can be checked for zero or one.
 */
package app.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fastvideodownloader.free.video.downloader.MainActivity;
import com.fastvideodownloader.free.video.downloader.R;

import dialogs.DialogOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
    private FragmentActivity activity;

    @Before
    public void openOptions() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackOpensMailChooser() {
        activity.findViewById(R.id.feedback).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Feedback goes through a chooser whose inner intent is the mail to send.
        assertEquals("Send Feedback:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/email", mail.getType());
        assertEquals(activity.getString(R.string.feedbackemail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void orderShowsOnePopupAndPickingIsSafe() {
        activity.findViewById(R.id.order).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(activity.getString(R.string.order_newest), popup.getMenu().getItem(0).getTitle().toString());
        activity.findViewById(R.id.order).performClick();
        // A second click finds the same popup as latest, so no new one was shown.
        assertSame(popup, ShadowPopupMenu.getLatestPopupMenu());
        // Picking the second item must not throw; nothing further is asserted.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
    }

    @Test
    public void allowAsksForStorageAndGrantCreatesFolders() {
        activity.findViewById(R.id.storage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button requests write and then read access to external storage.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", asked[1]);
        // Result codes of 0 mean granted; granting both creates the download and gallery folders.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[]{0, 0});
        assertTrue(StoragePaths.downloadDir.isDirectory());
        assertTrue(StoragePaths.galleryDir.isDirectory());

        activity.findViewById(R.id.storage).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Overrides the grant callback to count calls instead of acting on them.
     */
    static class CountingOptions extends OptionsFragment {
        int granted;

        @Override
        public void onPermissionsGranted() {
            granted++;
        }
    }

    @Test
    public void permissionResultsGrantOnce() {
        // Each case is {listener kind, result, expected grants}: kind 0 takes a map of permission
        // results and grants exactly when w is true, whatever r is; kind 2 takes a single boolean.
        Object[][] cases = {
                {0, Map.of("w", true, "r", true), 1},
                {0, Map.of("w", true, "r", false), 1},
                {0, Map.of("w", false), 0},
                {2, true, 1},
                {2, false, 0},
        };
        for (Object[] c : cases) {
            CountingOptions options = new CountingOptions();
            new PermissionResultListener(options, (Integer) c[0]).onActivityResult(c[1]);
            assertEquals(c[2], options.granted);
        }
    }

    @Test
    public void dialogListenersDismissOrRunTheChosenOption() {
        StringBuilder calls = new StringBuilder();
        DialogInterface dialog = new DialogInterface() {
            public void cancel() { calls.append('c'); }
            public void dismiss() { calls.append('d'); }
        };
        // Four kinds give three calls, a cancel then two dismisses in kind order, so one kind does
        // neither.
        for (int kind = 0; kind <= 3; kind++) new DismissDialogListener(kind).onClick(dialog, 0);
        assertEquals("cdd", calls.toString());
        String[] picked = new String[1];
        DialogOption[] options = {new DialogOption("a", () -> picked[0] = "a"), new DialogOption("b", () -> picked[0] = "b")};
        AlertDialog list = new AlertDialog.Builder(activity).setItems(new String[]{"a", "b"}, new DialogClickListener(options, 2)).show();
        // Clicking position 1 runs the second option's action, so picked becomes b.
        list.getListView().performItemClick(null, 1, 1);
        assertEquals("b", picked[0]);
    }
}
