/*
 * Coroutine body with one parameter that removes one download from local storage through the
 * fragment's ProgressRepository. It reads the selected FastDownloadModel from the LiveData and
 * calls deleteById and clearById with its id. It then runs the repository's shared delete
 * statement for that id inside a Room transaction. The LiveData must hold a non-null model for the
 * whole run, because each of the three steps reads and null-checks it again. The body must run off
 * the main thread, because the database checks that before the statement runs.
 */
package app.download.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import downloads.ProgressRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDownloadJob extends SuspendLambda implements Function1<Object, Object> {
    public final DownloadingFragment fragment;
    public final MutableLiveData data;

    /**
     * Arity 1 passed to super makes this a one-parameter suspend function; completion is the
     * continuation resumed when the body finishes.
     */
    public DeleteDownloadJob(DownloadingFragment fragment, MutableLiveData data, Continuation completion) {
        super(1, completion);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new DeleteDownloadJob(fragment, data, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Builds a fresh instance bound to the given continuation and runs it with Unit as its
        // starting result.
        return ((DeleteDownloadJob) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, so no database work starts
        // in that case.
        ResultKt.throwOnFailure(result);
        DownloadingFragment fragment = this.fragment;
        ProgressRepository tasks = fragment.getRepository();
        LiveData data = this.data;
        Object value = data.getValue();
        // An empty LiveData throws NullPointerException here, and nothing is deleted.
        Intrinsics.checkNotNull(value);
        tasks.deleteById(((FastDownloadModel) value).id);

        ProgressRepository tasks2 = fragment.getRepository();
        Object value2 = data.getValue();
        Intrinsics.checkNotNull(value2);
        tasks2.clearById(((FastDownloadModel) value2).id);

        ProgressRepository tasks3 = fragment.getRepository();
        Object value3 = data.getValue();
        Intrinsics.checkNotNull(value3);
        FastDownloadModel model = (FastDownloadModel) value3;
        RoomDatabase database = tasks3.database;
        // Room throws IllegalStateException here when called on the main thread.
        database.assertNotMainThread();
        SharedSQLiteStatement pool = tasks3.deleteStatement;
        // The statement is borrowed from a shared pool. The outer finally returns it even if the
        // transaction throws, so later users of the pool still get it.
        SupportSQLiteStatement statement = pool.acquire();
        // Binds the model id to the statement's single placeholder; parameter indexes start at 1.
        statement.bindLong(1, model.id);
        try {
            database.beginTransaction();
            try {
                statement.execute();
                // Marks the transaction to commit; if execute throws, this line is skipped and
                // endTransaction rolls back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(statement);
        }

        return Unit.INSTANCE;
    }
}
