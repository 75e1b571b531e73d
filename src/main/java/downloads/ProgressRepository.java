/*
 * Serves the download list and each download's latest progress as LiveData read from the Room
 * progress database. The constructor registers an invalidation observer on the downloads and
 * DownloadProgress tables and schedules a first load on the IO dispatcher. Each refresh reloads
 * the whole list and re-reads progress for every id already requested. Writes run in a
 * transaction, and its commit fires the observer, so subscribers see changes without being told.
 * Every update uses postValue, because these reads run off the main thread.
 */
package downloads;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.InvalidationTracker;

import app.keys.DeleteStatement;

import com.fastvideodownloader.free.video.downloader.fragments.model.DownloadProgress;
import com.fastvideodownloader.free.video.downloader.fragments.model.FastDownloadModel;
import com.fastvideodownloader.free.video.downloader.fragments.room.DownloadingProgressDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * The downloads and their saved progress. The LiveData it serves are queried again after every
 * transaction on the database.
 */
public final class ProgressRepository {
    public final DownloadingProgressDatabase_Impl database;
    public final DeleteStatement deleteStatement;
    public final MutableLiveData<List<FastDownloadModel>> downloads = new MutableLiveData<>();
    /**
     * Keyed by video id; a ConcurrentHashMap, because refresh iterates it off the main thread
     * while progress() may add entries.
     */
    private final Map<Integer, MutableLiveData<DownloadProgress>> progress = new ConcurrentHashMap<>();

    public ProgressRepository(Context context) {
        database = DownloadingProgressDatabase_Impl.getInstance(context);
        deleteStatement = new DeleteStatement(database);
        // The report names the changed tables, but refresh ignores them and reloads everything.
        database.getInvalidationTracker().addObserver(new InvalidationTracker.Observer(new String[]{"downloads", "DownloadProgress"}) {
            @Override
            public void onInvalidated(Set<String> tables) {
                refresh();
            }
        });
        // Without this first load, downloads would hold no value until some write invalidated a
        // table.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, this::refresh);
    }

    /**
     * computeIfAbsent gives each id one shared LiveData. It holds no value until the background
     * read posts, and it gets null if the video has no progress row.
     */
    public LiveData<DownloadProgress> progress(int videoId) {
        return progress.computeIfAbsent(videoId, id -> {
            MutableLiveData<DownloadProgress> data = new MutableLiveData<>();
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> data.postValue(readProgress(id)));
            return data;
        });
    }

    public void deleteById(int id) {
        // Only the downloads row is removed; that id's progress rows stay.
        write("DELETE FROM downloads WHERE id = ?", id, null, null);
    }

    public void clearById(int videoId) {
        write("DELETE FROM DownloadProgress WHERE videoId = ?", videoId, null, null);
    }

    // One row per download: the newest progress replaces the saved one.
    public void saveProgress(int videoId, int percent, String downloadableSize, String completeSize) {
        // Both statements share one transaction, so a failed insert also undoes the delete.
        write("DELETE FROM DownloadProgress WHERE videoId = ?", videoId, "INSERT INTO DownloadProgress (videoId, progress, downloadableSize, completeSize) VALUES (?, ?, ?, ?)", new Object[]{videoId, percent, downloadableSize, completeSize});
    }

    /**
     * Runs one statement bound to id, then an optional second with its own arguments. If either
     * throws, setTransactionSuccessful is skipped and endTransaction rolls both back.
     */
    private void write(String sql, int id, String sql2, Object[] args2) {
        database.beginTransaction();
        try {
            database.getDatabase().execSQL(sql, new Object[]{id});
            if (sql2 != null) database.getDatabase().execSQL(sql2, args2);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void refresh() {
        List<FastDownloadModel> list = new ArrayList<>();
        // Ordering by id keeps the list in the same order on every refresh.
        try (Cursor c = database.getDatabase().query("SELECT id, headers, source, downloadUrl, dirPath, fileName FROM downloads ORDER BY id")) {
            while (c.moveToNext()) {
                list.add(new FastDownloadModel(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        downloads.postValue(list);
        // Only ids someone has asked for are re-read; an id never requested gets no LiveData.
        for (Map.Entry<Integer, MutableLiveData<DownloadProgress>> entry : progress.entrySet()) {
            entry.getValue().postValue(readProgress(entry.getKey()));
        }
    }

    private DownloadProgress readProgress(int videoId) {
        // ORDER BY id DESC LIMIT 1 picks the newest row if a video has more than one.
        try (Cursor c = database.getDatabase().query("SELECT id, videoId, progress, downloadableSize, completeSize FROM DownloadProgress WHERE videoId = ? ORDER BY id DESC LIMIT 1", new Object[]{videoId})) {
            // Columns are read by position, in the order of the SELECT.
            return c.moveToFirst() ? new DownloadProgress(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4)) : null;
        }
    }
}
