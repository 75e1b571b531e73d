/*
 * Builds the options screen from fragment_options. Feedback and order clicks go to
 * ViewClickListener with codes 0 and 1. Storage opens a confirm dialog whose allow button goes to
 * DialogClickListener. onPermissionsGranted creates the download and gallery folders.
 */
package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.spherical.PermissionHelper;

import com.fastvideodownloader.free.video.downloader.R;

/**
 * The options screen: feedback, the order popup, and storage access.
 */
public class OptionsFragment extends Fragment {
    /**
     * A field initializer, so registerForActivityResult runs during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_options, container, false);
        root.findViewById(R.id.feedback).setOnClickListener(new ViewClickListener(this, 0));
        root.findViewById(R.id.order).setOnClickListener(new ViewClickListener(this, 1));
        // A new dialog is built on each click. requireContext holds here because clicks only
        // arrive while the view is attached.
        root.findViewById(R.id.storage).setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.storage_message)
                .setPositiveButton(R.string.allow, new DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(0))
                .show());
        return root;
    }

    // The app's download and gallery folders need storage access.
    public void onPermissionsGranted() {
        // mkdirs returns false when the folder already exists, so a repeat call changes nothing.
        StoragePaths.downloadDir.mkdirs();
        StoragePaths.galleryDir.mkdirs();
    }
}
