package app.spherical;

import activityresult.ResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.download.ui.OptionsFragment;
import app.download.ui.PermissionResultListener;

/**
 * Asks for several permissions at once; the results go to the options screen.
 */
public final class PermissionHelper {
    public final ResultLauncher launcher;

    public PermissionHelper(OptionsFragment fragment) {
        launcher = new ResultLauncher(fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultListener(fragment, 0)));
    }
}
