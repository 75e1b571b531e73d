/*
 * LiveData observer shared by four owners, chosen by kind. Kind 0 pushes a new download list into
 * the DownloadingFragment's adapter and toggles the empty view. Kind 1 fills the
 * ConvertAudioFragment's output fields from a picked MediaItem. Kind 2 stops the DownloadService
 * once its list is empty. Any other kind forwards a string to the MainFragment's view model.
 * target must match the kind, since each branch casts it.
 */
package app.download.ui;

import android.app.Service;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;
import com.freevideodownloader.video.downloader.converter.ui.convertaud.ConvertAudioFragment;

import downloadlist.DownloadDiffCallback;
import downloadlist.DownloadingAdapter;

import files.FileNames;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import main.MainFragment;
import main.MainViewModel;

import media.MediaItem;

import updates.AdapterUpdates;

public final class DownloadObserver implements Observer {
    public final int kind;
    public final Object target;

    public DownloadObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                List list = (List) value;
                DownloadingFragment fragment = (DownloadingFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Objects.toString(list);
                DownloadingAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    // Throws if the fragment has not assigned its adapter before a list update
                    // arrives.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter"); throw null;
                }
                Intrinsics.checkNotNull(list);
                ArrayList arrayList = adapter.items;
                // The diff is computed against the old contents before they are replaced, so the
                // adapter gets per-item insert, remove and move calls. Clearing first would make
                // every update a diff against an empty list.
                DiffUtil.calculateDiff(new DownloadDiffCallback(arrayList, list)).dispatchUpdatesTo(new AdapterUpdates(adapter, 9));
                arrayList.clear();
                // items is refilled in place, so the adapter keeps the same list object.
                arrayList.addAll(list);
                // An empty list shows the empty view; otherwise it is hidden.
                if (!list.isEmpty()) {
                    fragment.getBinding().emptyView.setVisibility(View.GONE);
                } else {
                    fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                MediaItem item = (MediaItem) value;
                ConvertAudioFragment fragment = (ConvertAudioFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.appcompat.widget.FragmentConvertAudioBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String label = FileNames.display(new File(item.path));
                binding.pickButton.setText(label);
                String str = new File(item.path).getName();
                Intrinsics.checkNotNullExpressionValue(str, "getName(...)");
                // Strips the extension. For "clip.v1.mp4", lastIndexOf finds the last dot and the
                // name becomes "clip.v1"; a name without a dot is kept whole.
                int i = str.lastIndexOf(".");
                if (i != -1) {
                    str = str.substring(0, i);
                    Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                }
                fragment.fileName = str;
                fragment.outputDir = StoragePaths.downloadDir.getAbsolutePath() + "/";
                // The output path is downloadDir, a slash, the bare name and ".mp3", for example
                // ".../Download/AllVideoDownloader/clip.v1.mp3".
                fragment.outputPath = fragment.outputDir + fragment.fileName + ".mp3";
                fragment.folderPath = item.folder;
                // refresh runs only after all four output fields are set.
                fragment.refresh();
                if (fragment.folderPath != null) {
                    File file = new File(fragment.folderPath);
                    if (!file.exists()) {
                        // Creates the picked item's folder and any missing parents; the result of
                        // mkdirs is not checked.
                        file.mkdirs();
                    }
                }
                return;
            }
            case 2: {
                List list = (List) value;
                int state = DownloadService.serviceState;
                Service service = (DownloadService) obj;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Objects.toString(list);
                // An empty list means no downloads are left, so the service stops itself; a
                // non-empty list leaves it running.
                if (list.isEmpty()) {
                    service.stopSelf();
                }
                return;
            }
            default: {
                String msg = (String) value;
                MainFragment mainFragment = (MainFragment) obj;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                MainViewModel viewModel = mainFragment.getViewModel();
                // A null message throws here before it reaches the view model.
                Intrinsics.checkNotNull(msg);
                viewModel.handleMessage(msg);
                return;
            }
        }
    }
}
