/*
 * Opens downloads.db at schema version 1 and creates its download table on first open. getDatabase
 * hands out the writable database. addIfAbsent returns a DeferredValue wrapping a BrowserTasks job
 * that holds this helper and the entry.
 */
package downloads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.database.core.BrowserTasks;

import reactive.DeferredValue;

/**
 * The browser's downloads, in the download table.
 */
public final class DownloadsDatabase extends SQLiteOpenHelper {
    public DownloadsDatabase(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY lets SQLite assign ids; size is stored as TEXT, matching
        // DownloadEntry.
        db.execSQL("CREATE TABLE download(id INTEGER PRIMARY KEY, url TEXT, title TEXT, size TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // The first call creates the file and runs onCreate.
        return getWritableDatabase();
    }

    public DeferredValue addIfAbsent(DownloadEntry download) {
        return new DeferredValue(new BrowserTasks(9, this, download), 5);
    }
}
