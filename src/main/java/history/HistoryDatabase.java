/*
 * Opens history.db at schema version 1 and creates the history table on first open. search returns
 * a DeferredValue wrapping a BrowserTasks job built from the term and this helper.
 */
package history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.database.core.BrowserTasks;

import reactive.DeferredValue;

/**
 * The visited pages, in the history table.
 */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time is stored as INTEGER, matching HistoryEntry's long; SQLite assigns id as the row
        // key.
        db.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY, url TEXT, title TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // The first call creates the file and runs onCreate.
        return getWritableDatabase();
    }

    public DeferredValue search(String term) {
        return new DeferredValue(new BrowserTasks(10, term, this), 5);
    }
}
