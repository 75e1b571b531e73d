// Stand-in for Firestore's overlay migration: its posted step runs the migration it holds.
package com.google.firebase.firestore.local;

public class SQLiteOverlayMigrationManager {
    public final Runnable migration;

    public SQLiteOverlayMigrationManager(Runnable migration) {
        this.migration = migration;
    }

    public static void a(SQLiteOverlayMigrationManager manager) {
        manager.migration.run();
    }
}
