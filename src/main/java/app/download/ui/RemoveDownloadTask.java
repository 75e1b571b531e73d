/*
 * Coroutine body, run in a CoroutineScope, that asks the fragment's ProgressRepository to delete
 * the entry for the selected download's id. The model is read from the LiveData when the body
 * runs, so the id used is whatever the LiveData holds at that moment.
 */
package app.download.ui;

import androidx.lifecycle.MutableLiveData;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import downloads.ProgressRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadingFragment fragment;
    public final MutableLiveData data;

    public RemoveDownloadTask(DownloadingFragment fragment, MutableLiveData data, Continuation completion) {
        // Two parameters: the coroutine scope and the continuation to resume.
        super(2, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveDownloadTask(fragment, data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create receives the scope but builds the new instance only from the captured fragment
        // and LiveData.
        return ((RemoveDownloadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadingFragment fragment = this.fragment;
        ProgressRepository tasks = fragment.getRepository();
        Object value = data.getValue();
        // Fails with NullPointerException when no model is set, before the repository is touched.
        Intrinsics.checkNotNull(value);
        tasks.deleteById(((FastDownloadModel) value).id);
        // Returns the string "deleted" rather than Unit.
        return "deleted";
    }
}
