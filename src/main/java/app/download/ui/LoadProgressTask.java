/*
 * Coroutine body that looks up the saved progress row for one download, then hands off to
 * StartDownloadTask on the main dispatcher. It queries the DownloadProgress table by the model's
 * id through the repository's database. If a first matching row exists, it maps it into a
 * DownloadProgress. That result, which may be null, is passed on with the fragment, model,
 * LiveData and item holder. The query must run off the main thread, while the follow-up UI work is
 * launched in the fragment's scope.
 */
package app.download.ui;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;
import com.fastvideodownloader.free.video.downloader.fragments.model.DownloadProgress;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;

import downloadlist.DownloadItemHolder;

import downloads.ProgressRepository;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LoadProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadingFragment fragment;
    public final FastDownloadModel model;
    public final MutableLiveData data;
    public final DownloadItemHolder adapter;

    public LoadProgressTask(DownloadingFragment fragment, FastDownloadModel model, MutableLiveData data, DownloadItemHolder adapter, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.model = model;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadProgressTask(fragment, model, data, adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadProgressTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadingFragment fragment = this.fragment;
        ProgressRepository tasks = fragment.getRepository();
        FastDownloadModel model = this.model;
        int i = model.id;
        // Acquires a pooled query with one bind argument. The finally block below releases it, so
        // the pool entry is returned even if reading fails.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DownloadProgress WHERE videoId=?", 1);
        acquire.bindLong(1, i);
        RoomDatabase database = tasks.database;
        database.assertNotMainThread();
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(database, acquire, false, null);
        DownloadProgress downloadProgress = null;
        try {
            // Column indexes are looked up by name, so a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int mColumnId = CursorUtil.getColumnIndexOrThrow(query, "id");
            int mColumnVideoId = CursorUtil.getColumnIndexOrThrow(query, "videoId");
            int mColumnProgress = CursorUtil.getColumnIndexOrThrow(query, "progress");
            int mColumnDownloadableSize = CursorUtil.getColumnIndexOrThrow(query, "downloadableSize");
            int mColumnCompleteSize = CursorUtil.getColumnIndexOrThrow(query, "completeSize");
            // Only the first row is read. If no row exists for this videoId, downloadProgress
            // stays null, and StartDownloadTask treats that as a download with no stored progress.
            if (query.moveToFirst()) {
                int id = query.getInt(mColumnId);
                int videoId = query.getInt(mColumnVideoId);
                int progress = query.getInt(mColumnProgress);
                // The size columns can be NULL, which is kept as null instead of being read as a
                // string.
                String downloadableSize = query.isNull(mColumnDownloadableSize) ? null : query.getString(mColumnDownloadableSize);
                String completeSize = query.isNull(mColumnCompleteSize) ? null : query.getString(mColumnCompleteSize);

                downloadProgress = new DownloadProgress(id, videoId, progress, downloadableSize, completeSize);
            }
        } finally {
            // The cursor is closed before the query is released back to its pool.
            query.close();
            acquire.release();
        }
        Objects.toString(downloadProgress);
        CoroutineScope coroutineScope = fragment.scope;
        MainCoroutineDispatcher context = Dispatchers.getMain();
        DownloadItemHolder adapter = this.adapter;
        MutableLiveData data = this.data;
        // The launch does not wait: this coroutine returns Unit at once, while StartDownloadTask
        // runs later on the main thread.
        BuildersKt.launch(coroutineScope, context, CoroutineStart.DEFAULT, new StartDownloadTask(downloadProgress, fragment, model, data, adapter, null));
        return Unit.INSTANCE;
    }
}
