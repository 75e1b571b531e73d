package app.keys;

import storage.Database;
import storage.SharedStatement;

/**
 * Deletes one saved progress row by its id.
 */
public final class DeleteStatement extends SharedStatement {
    public DeleteStatement(Database database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM DownloadProgress WHERE id = ?";
    }
}
