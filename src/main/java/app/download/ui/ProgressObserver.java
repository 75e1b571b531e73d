/*
 * Observer that writes a download's progress into its list row. For each non-null
 * DownloadProgress, it requires a TaskRegistry entry whose id equals the model's id. It also
 * requires the update's videoId to match the model. Only then does it set the size text and the
 * progress bar; null updates change nothing.
 */
package app.download.ui;

import androidx.lifecycle.Observer;

import com.fastvideodownloader.free.video.downloader.fragments.model.DownloadProgress;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import downloadlist.DownloadItemHolder;

import downloads.TaskRegistry;

import itembinding.DownloadItemBinding;

import java.util.Iterator;

import transfers.DownloadTask;

public final class ProgressObserver implements Observer {
    public final FastDownloadModel model;
    public final DownloadItemHolder holder;

    public ProgressObserver(FastDownloadModel model, DownloadItemHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        DownloadProgress progress = (DownloadProgress) value;
        FastDownloadModel model = this.model;
        DownloadItemHolder holder = this.holder;
        if (progress != null) {
            Iterator it = TaskRegistry.tasks.iterator();
            int taskId;
            // Only update the row while its download task is still registered
            do {
                if (!it.hasNext()) {
                    return;
                }
                // Scans the registry in order until an id equal to model.id turns up; running out
                // of tasks returns without touching the view.
                taskId = ((DownloadTask) it.next()).id;
            } while (taskId != model.id);

            if (progress.videoId == model.id) {
                DownloadItemBinding binding = holder.binding;
                // Shows "downloadableSize / completeSize", for example "10 MB / 4 MB"; a null size
                // prints as "null".
                binding.sizeText.setText(progress.downloadableSize + " / " + progress.completeSize);
                binding.progressBar.setProgress(progress.progress);
            }
        }
    }
}
