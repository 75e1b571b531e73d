package downloadlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.DownloadItemBinding;

/**
 * One row; it observes the progress of the download it shows.
 */
public final class DownloadItemHolder extends RecyclerView.ViewHolder {
    public final DownloadItemBinding binding;
    /**
     * Both fields are null until the first bind and are replaced on every rebind.
     */
    LiveData progress;
    Observer progressObserver;

    public DownloadItemHolder(DownloadItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
