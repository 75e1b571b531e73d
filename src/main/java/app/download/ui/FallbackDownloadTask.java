/*
 * A suspend lambda with no suspension points. When run, it launches a DeleteDownloadTask in the
 * fragment's scope on the IO dispatcher, passing the same fragment and data, and returns without
 * waiting for it.
 */
package app.download.ui;

import androidx.lifecycle.MutableLiveData;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Saved progress whose task is gone cannot be resumed: the download leaves the list.
 */
public final class FallbackDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadingFragment fragment;
    public final MutableLiveData data;

    public FallbackDownloadTask(DownloadingFragment fragment, MutableLiveData data, Continuation completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh copy bound to the new continuation, so one instance can be invoked
        // more than once.
        return new FallbackDownloadTask(fragment, data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FallbackDownloadTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is launched.
        ResultKt.throwOnFailure(result);
        // The launched job is not awaited: this returns Unit at once, and the job's outcome stays
        // inside fragment.scope.
        BuildersKt.launch(fragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteDownloadTask(fragment, data, null));
        return Unit.INSTANCE;
    }
}
