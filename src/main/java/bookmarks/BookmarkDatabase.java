package bookmarks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.database.core.BrowserTasks;

import java.io.IOException;

import model.Folder;

import reactive.DeferredValue;

/**
 * The bookmarks, in the bookmark table; a bookmark in no folder has folder ''.
 */
public final class BookmarkDatabase extends SQLiteOpenHelper implements BookmarkRepository {
    public BookmarkDatabase(Context context) {
        // Version 1 in bookmarks.db. onUpgrade is empty, so raising the version needs a migration
        // written there.
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // position orders the bookmarks within a folder.
        db.execSQL("CREATE TABLE bookmark(id INTEGER PRIMARY KEY, url TEXT, title TEXT, folder TEXT, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * getWritableDatabase may create the file and run onCreate on first use, so it can block.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // The folder's bookmarks, read when the value is read.
    public DeferredValue bookmarksIn(Folder folder) throws IOException {
        // Whatever call() returns is cast, so a value of another type fails here with a
        // ClassCastException.
        return (DeferredValue) new BrowserTasks(11, folder, this).call();
    }
}
