package app.spherical;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.download.ui.OptionsFragment;
import app.download.ui.PermissionResultListener;

/**
 * Asks for several permissions at once; the results go to the options screen.
 */
public final class PermissionHelper {
    public final ActivityResultLauncher launcher;

    public PermissionHelper(OptionsFragment fragment) {
        // Results of the request go to PermissionResultListener on the options fragment.
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultListener(fragment, 0));
    }
}
