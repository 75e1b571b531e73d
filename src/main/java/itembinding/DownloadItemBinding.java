/*
 * Looks up the views of one item_download row once, by id, so the adapter can reach them as
 * fields. inflate builds the row without attaching it; parent still supplies the layout
 * parameters.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fastvideodownloader.free.video.downloader.R;

/**
 * View binding of item_download.
 */
public final class DownloadItemBinding {
    public final View root;
    public final TextView title;
    public final TextView sizeText;
    public final ProgressBar progressBar;
    public final View startButton;
    public final View pauseButton;
    public final View resumeButton;
    public final View deleteButton;

    /**
     * Private, so rows come only from inflate; findViewById leaves a field null when the layout
     * lacks that id.
     */
    private DownloadItemBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        sizeText = root.findViewById(R.id.size_text);
        progressBar = root.findViewById(R.id.progress_bar);
        startButton = root.findViewById(R.id.start_button);
        pauseButton = root.findViewById(R.id.pause_button);
        resumeButton = root.findViewById(R.id.resume_button);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself and rejects a view that
        // already has a parent.
        return new DownloadItemBinding(inflater.inflate(R.layout.item_download, parent, false));
    }
}
