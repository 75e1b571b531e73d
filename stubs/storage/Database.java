// Stand-in for Room's database base class over android.database.sqlite: transactions, the
// main-thread check, and observers told after each transaction ends (Room's invalidation).
package storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Database {
    public final SQLiteOpenHelper helper;
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    protected Database(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
        if (!getDatabase().inTransaction()) {
            for (Runnable observer : observers) observer.run();
        }
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }
}
