/*
 * Opens allowList.db, which has one table holding a url and a created value per row. It hands out
 * writable access to that table and deferred lookups by host.
 */
package allowlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.database.core.BrowserTasks;

import reactive.DeferredValue;

/**
 * The hosts on which ads are not blocked, in the allowList table.
 */
public final class AllowListDatabase extends SQLiteOpenHelper {
    public AllowListDatabase(Context context) {
        // Schema version 1. onUpgrade does nothing, so raising this number would leave the
        // existing table exactly as it is.
        super(context, "allowList.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases the SQLite rowid, so an insert that leaves id out
        // gets the next free one.
        db.execSQL("CREATE TABLE allowList(id INTEGER PRIMARY KEY, url TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the file and runs onCreate on first use here, not in the
        // constructor.
        return getWritableDatabase();
    }

    public DeferredValue entryFor(String host) {
        return new DeferredValue(new BrowserTasks(8, this, host), 5);
    }
}
