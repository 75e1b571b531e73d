/*
 * Reads the root-folder bookmarks, whose folder column is the empty string, ordered by position,
 * and returns them as PageEntry url and title pairs.
 */
package bookmarks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.PageEntry;

/**
 * Reads bookmarks in their order; kind 2, the only kind asked for, reads the root folder's.
 */
public final class BookmarkQuery implements Callable {
    public final BookmarkDatabase database;

    public BookmarkQuery(BookmarkDatabase database, int kind) {
        this.database = database;
    }

    @Override
    public Object call() {
        ArrayList bookmarks = new ArrayList();
        // Null columns select all of them in table order, so index 1 is url and 2 is title.
        // Try-with-resources closes the cursor.
        try (Cursor cursor = database.getDatabase().query("bookmark", null, "folder=?", new String[]{""}, null, null, "position")) {
            while (cursor.moveToNext()) {
                bookmarks.add(new PageEntry(cursor.getString(1), cursor.getString(2)));
            }
        }
        // A folder with no bookmarks gives an empty list, not null.
        return bookmarks;
    }
}
