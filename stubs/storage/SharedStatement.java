// Stand-in for Room's SharedSQLiteStatement: one compiled statement, lent out and given back.
package storage;

import sqlite.Statement;

public abstract class SharedStatement {
    private final Database database;
    private Statement statement;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized Statement acquire() {
        if (statement == null) statement = new Statement(database.getDatabase().compileStatement(createQuery()));
        return statement;
    }

    public void release(Statement statement) {
    }
}
