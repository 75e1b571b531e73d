/*
 * Shows the download list in a RecyclerView, reading items by position and using its size as the
 * row count. Each bound row shows its model's file name and follows that download's progress
 * LiveData from the fragment's repository. The row's start and delete buttons run background work.
 * Progress observers are tied to the fragment's view lifecycle, and a recycled row drops its old
 * observer before it takes a new one.
 */
package downloadlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DeleteDownloadJob;
import app.download.ui.LoadProgressTask;
import app.download.ui.ProgressObserver;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import itembinding.DownloadItemBinding;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The download rows, with their start and delete actions.
 */
public final class DownloadingAdapter extends RecyclerView.Adapter<DownloadItemHolder> {
    public final ArrayList<FastDownloadModel> items = new ArrayList<>();
    private final DownloadingFragment fragment;

    public DownloadingAdapter(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public DownloadItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding inflates without attaching the row; RecyclerView adds it itself.
        return new DownloadItemHolder(DownloadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(DownloadItemHolder holder, int position) {
        FastDownloadModel model = items.get(position);
        holder.binding.title.setText(model.fileName);
        // A recycled holder still observes its previous download; without this removal, two
        // downloads' progress would both write into this row.
        if (holder.progress != null) holder.progress.removeObserver(holder.progressObserver);
        holder.progress = fragment.getRepository().progress(model.id);
        holder.progressObserver = new ProgressObserver(model, holder);
        holder.progress.observe(fragment.getViewLifecycleOwner(), holder.progressObserver);
        // A fresh LiveData per bind holds the model, so the start task and the delete job share
        // the same value.
        MutableLiveData<FastDownloadModel> data = new MutableLiveData<>(model);
        // Start launches LoadProgressTask in the fragment's coroutine scope on the IO dispatcher.
        holder.binding.startButton.setOnClickListener(v -> BuildersKt.launch(fragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadProgressTask(fragment, model, data, holder, null)));
        // Delete dispatches DeleteDownloadJob straight onto the IO dispatcher rather than
        // launching it in the fragment's scope.
        holder.binding.deleteButton.setOnClickListener(v -> Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> new DeleteDownloadJob(fragment, data, null).invoke(null)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
