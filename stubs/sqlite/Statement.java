// Stand-in for SupportSQLiteStatement: hands on to SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class Statement {
    private final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bind(int index, long value) {
        statement.bindLong(index, value);
    }

    public int execute() {
        return statement.executeUpdateDelete();
    }
}
