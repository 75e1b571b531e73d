package app.keys;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes one saved progress row by its id.
 */
public final class DeleteStatement extends SharedSQLiteStatement {
    public DeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The statement is compiled once and reused; the id binds to the single placeholder.
        return "DELETE FROM DownloadProgress WHERE id = ?";
    }
}
