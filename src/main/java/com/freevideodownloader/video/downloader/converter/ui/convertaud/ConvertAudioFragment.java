/*
 * Lets the user pick a video through the system content picker and turns the returned URI into a
 * file path. The path and its parent folder are set as a MediaItem on a LiveData. A
 * DownloadObserver watches that LiveData on the view's lifecycle. refresh shows fileName and
 * outputPath in the output text.
 */
package com.freevideodownloader.video.downloader.converter.ui.convertaud;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.FragmentConvertAudioBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.download.ui.DownloadObserver;

import java.io.File;

import media.MediaItem;

/**
 * The audio converter: pick a video, and its mp3 name and path are set from it.
 */
public class ConvertAudioFragment extends Fragment {
    public FragmentConvertAudioBinding binding;
    public String fileName;
    public String outputDir;
    public String outputPath;
    public String folderPath;
    private final MutableLiveData<MediaItem> picked = new MutableLiveData<>();
    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires. GetContent returns one URI, or null if the user cancels.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            String path = pathOf(uri);
            // getParent returns null for a bare name such as "video.mp4" that has no folder part.
            picked.setValue(new MediaItem(path, new File(path).getParent()));
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConvertAudioBinding.inflate(inflater, container);
        binding.pickButton.setOnClickListener(v -> picker.launch("video/*"));
        // The picker result arrives on the main thread, so setValue reaches this observer
        // immediately while the view is started.
        picked.observe(getViewLifecycleOwner(), new DownloadObserver(this, 1));
        return binding.root;
    }

    public void refresh() {
        // Fields that are still unset appear as the text "null".
        binding.outputText.setText(fileName + "\n" + outputPath);
    }

    private String pathOf(Uri uri) {
        // A file URI already carries the path; other URIs are asked for their DATA column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = requireContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // With a null cursor or no row, the URI's own path is returned instead.
            return c != null && c.moveToFirst() ? c.getString(0) : uri.getPath();
        }
    }
}
