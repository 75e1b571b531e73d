package app.download.ui;

import androidx.lifecycle.MutableLiveData;

import async.Completion;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launching.DispatcherSet;
import launching.Launcher;

import results.Results;

import suspending.SuspendBlock;

/**
 * Saved progress whose task is gone cannot be resumed: the download leaves the list.
 */
public final class FallbackDownloadTask extends SuspendBlock implements Function2 {
    public final DownloadingFragment fragment;
    public final MutableLiveData data;

    public FallbackDownloadTask(DownloadingFragment fragment, MutableLiveData data, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new FallbackDownloadTask(fragment, data, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FallbackDownloadTask) create(obj, (Completion) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        Launcher.launch(fragment.scope, DispatcherSet.defaultDispatcher, new DeleteDownloadTask(fragment, data, null), 2);
        return Unit.INSTANCE;
    }
}
