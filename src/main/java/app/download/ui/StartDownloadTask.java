/*
 * Main-thread coroutine body that decides how to show one download once its stored progress has
 * been looked up. With no stored progress, it starts DownloadService in the foreground and passes
 * the model as the "PARAMS" extra. With stored progress, it looks up the task for the LiveData's
 * model id. It shows the resume button for a paused task and the pause button otherwise. If the
 * lookup or the button update throws NullPointerException, it launches FallbackDownloadTask in the
 * fragment's scope instead.
 */
package app.download.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.DownloadProgress;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.service.DownloadService;

import downloadlist.DownloadItemHolder;

import downloads.TaskRegistry;

import itembinding.DownloadItemBinding;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import transfers.DownloadTask;

public final class StartDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadProgress progress;
    public final DownloadingFragment fragment;
    public final FastDownloadModel model;
    public final MutableLiveData data;
    public final DownloadItemHolder adapter;

    public StartDownloadTask(DownloadProgress progress, DownloadingFragment fragment, FastDownloadModel model, MutableLiveData data, DownloadItemHolder adapter, Continuation completion) {
        super(2, completion);
        this.progress = progress;
        this.fragment = fragment;
        this.model = model;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartDownloadTask(progress, fragment, model, data, adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartDownloadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadProgress progress = this.progress;
        DownloadingFragment fragment = this.fragment;
        // null means no progress row exists for this download.
        if (progress == null) {
            Intent intent = new Intent(fragment.requireContext(), DownloadService.class);
            intent.putExtra("PARAMS", this.model);
            // On Android 8.0 and later this starts a foreground service, which must call
            // startForeground soon afterwards; older versions fall back to startService.
            ContextCompat.startForegroundService(fragment.requireContext(), intent);
        } else {
            NullPointerException failure = null;
            DownloadItemHolder adapter = null;
            boolean paused = false;
            try {
                ArrayList tasks = TaskRegistry.tasks;
                Object model = this.data.getValue();
                Intrinsics.checkNotNull(model);
                // The lookup uses the id from the LiveData, not this.model. A null LiveData value
                // or a null task surfaces as NullPointerException, which the catch below records.
                DownloadTask task = com.bumptech.glide.c_2.g(((FastDownloadModel) model).id);
                adapter = this.adapter;
                String str = fragment.tag;
                task.toString();
                // The view is only changed after this try block, so a failure here leaves both
                // buttons as they were.
                paused = task.paused;
            } catch (NullPointerException e) {
                failure = e;
            }
            if (failure == null) {
                // adapter is non-null here, because it is assigned before paused is read and no
                // failure was recorded.
                DownloadItemBinding binding = adapter.binding;
                try {
                    // Exactly one of the two buttons is visible: resume for a paused task, pause
                    // for a running one.
                    if (paused) {
                        binding.resumeButton.setVisibility(View.VISIBLE);
                        binding.pauseButton.setVisibility(View.GONE);
                    } else {
                        binding.resumeButton.setVisibility(View.GONE);
                        binding.pauseButton.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    failure = e;
                }
            }
            // A failure in either step, the task lookup or the view update, leads to the fallback
            // task.
            if (failure != null) {
                String str2 = fragment.tag;
                failure.getMessage();
                MainCoroutineDispatcher context = Dispatchers.getMain();
                FallbackDownloadTask task2 = new FallbackDownloadTask(fragment, this.data, null);
                // The fallback is launched, not called, so this coroutine returns without waiting
                // for it.
                BuildersKt.launch(fragment.scope, context, CoroutineStart.DEFAULT, task2);
            }
        }
        return Unit.INSTANCE;
    }
}
