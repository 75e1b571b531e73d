/*
 * Tells DiffUtil how two snapshots of the download list differ. Rows are the same download when
 * their model ids match, and a matched row is redrawn only when its file name changed.
 */
package downloadlist;

import androidx.recyclerview.widget.DiffUtil;

import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import java.util.List;
import java.util.Objects;

/**
 * Rows are the same download when their ids match.
 */
public final class DownloadDiffCallback extends DiffUtil.Callback {
    private final List<FastDownloadModel> oldList;
    private final List<FastDownloadModel> newList;

    /**
     * Both lists are raw and must hold FastDownloadModel items, or reading id and fileName fails
     * on the cast.
     */
    public DownloadDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).id == newList.get(newPosition).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Objects.equals counts two null names as equal, so a row whose name stays null is not
        // redrawn.
        return Objects.equals(oldList.get(oldPosition).fileName, newList.get(newPosition).fileName);
    }
}
