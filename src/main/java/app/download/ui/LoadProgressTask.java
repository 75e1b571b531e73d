package app.download.ui;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import async.Completion;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.DownloadProgress;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.room.DownloadingProgressDatabase_Impl;

import cursors.CursorColumns;

import dispatch.BackgroundDispatcher;

import downloadlist.DownloadItemHolder;

import downloads.ProgressRepository;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launching.DispatcherSet;
import launching.Launcher;
import launching.MainDispatcher;
import launching.Scope;

import queries.QueryRunner;

import results.Results;

import scoping.ContextScope;
import scoping.MainHolder;

import storage.Database;
import storage.Query;

import suspending.SuspendBlock;

/**
 * Loads the saved progress for the model, then hands it to StartDownloadTask.
 */
public final class LoadProgressTask extends SuspendBlock implements Function2 {
    public final DownloadingFragment fragment;
    public final FastDownloadModel model;
    public final MutableLiveData data;
    public final DownloadItemHolder adapter;

    public LoadProgressTask(DownloadingFragment fragment, FastDownloadModel model, MutableLiveData data, DownloadItemHolder adapter, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.model = model;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new LoadProgressTask(fragment, model, data, adapter, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProgressTask) create((Scope) obj, (Completion) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        DownloadingFragment fragment = this.fragment;
        ProgressRepository tasks = fragment.getRepository();
        FastDownloadModel model = this.model;
        int i = model.id;
        Query acquire = Query.acquire(1, "SELECT * FROM DownloadProgress WHERE videoId=?");
        acquire.bind(1, i);
        Database database = (DownloadingProgressDatabase_Impl) tasks.database;
        // The query must run off the main thread.
        database.assertNotMainThread();
        Cursor query = QueryRunner.run(database, acquire);
        DownloadProgress downloadProgress = null;
        try {
            int mColumnId = CursorColumns.indexOf(query, "id");
            int mColumnVideoId = CursorColumns.indexOf(query, "videoId");
            int mColumnProgress = CursorColumns.indexOf(query, "progress");
            int mColumnDownloadableSize = CursorColumns.indexOf(query, "downloadableSize");
            int mColumnCompleteSize = CursorColumns.indexOf(query, "completeSize");
            // Only the first matching row is read. With no row, downloadProgress stays null.
            if (query.moveToFirst()) {
                int id = query.getInt(mColumnId);
                int videoId = query.getInt(mColumnVideoId);
                int progress = query.getInt(mColumnProgress);
                // The size columns may be NULL and map to null strings.
                String downloadableSize = query.isNull(mColumnDownloadableSize) ? null : query.getString(mColumnDownloadableSize);
                String completeSize = query.isNull(mColumnCompleteSize) ? null : query.getString(mColumnCompleteSize);

                downloadProgress = new DownloadProgress(id, videoId, progress, downloadableSize, completeSize);
            }
        } finally {
            // The cursor is closed and the query released even if reading throws.
            query.close();
            acquire.release();
        }
        Objects.toString(downloadProgress);
        ContextScope coroutineScope = fragment.scope;
        BackgroundDispatcher dispatcher = DispatcherSet.defaultDispatcher;
        MainDispatcher context = MainHolder.dispatcher;
        DownloadItemHolder adapter = this.adapter;
        MutableLiveData data = this.data;
        // A null downloadProgress makes StartDownloadTask start the service.
        Launcher.launch(coroutineScope, context, new StartDownloadTask(downloadProgress, fragment, model, data, adapter, null), 2);
        return Unit.INSTANCE;
    }
}
