// Stand-in for Room's RoomSQLiteQuery: SQL with its bound arguments.
package storage;

public final class Query {
    public final String sql;
    public final String[] args;

    private Query(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static Query acquire(int argCount, String sql) {
        return new Query(sql, argCount);
    }

    public void bind(int index, long value) {
        args[index - 1] = Long.toString(value);
    }

    public void release() {
    }
}
