// Stand-in for Room's DBUtil.query: runs a query on the database.
package queries;

import android.database.Cursor;

import storage.Database;
import storage.Query;

public final class QueryRunner {
    public static Cursor run(Database database, Query query) {
        return database.getDatabase().rawQuery(query.sql, query.args);
    }
}
