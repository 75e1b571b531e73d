/*
 * Defines and opens downloading_progress.db with two tables. downloads holds one row per download.
 * DownloadProgress holds saved progress rows with autoincrement ids and a videoId each.
 * getInstance keeps one instance per application context. createOpenHelper builds the schema at
 * version 1 and reports any existing schema as valid. The invalidation tracker watches both
 * tables, so observers are told when either changes.
 */
package com.fastvideodownloader.free.video.downloader.fragments.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The app's downloads database: the downloads table and their saved progress.
 */
public final class DownloadingProgressDatabase_Impl extends DownloadingProgressDatabase {
    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static DownloadingProgressDatabase_Impl instance;
    private Context context;

    public static synchronized DownloadingProgressDatabase_Impl getInstance(Context context) {
        // One instance per application, so that every writer's transactions reach every observer.
        Context application = context.getApplicationContext();
        // A new database is built only when none exists or the application context has changed;
        // otherwise every call returns the same instance.
        if (instance == null || instance.context != application) {
            instance = (DownloadingProgressDatabase_Impl) Room.databaseBuilder(application, DownloadingProgressDatabase.class, "downloading_progress.db").build();
            instance.context = application;
        }
        return instance;
    }

    public SupportSQLiteDatabase getDatabase() {
        return getOpenHelper().getWritableDatabase();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1, with the identity string downloading_progress_1 that RoomOpenHelper compares
        // against what is stored in the file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY NOT NULL, headers TEXT, source TEXT, downloadUrl TEXT, dirPath TEXT, fileName TEXT)");
                db.execSQL("CREATE TABLE DownloadProgress (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId INTEGER NOT NULL, progress INTEGER NOT NULL, downloadableSize TEXT, completeSize TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets this run even when only one of the tables was ever made.
                db.execSQL("DROP TABLE IF EXISTS downloads");
                db.execSQL("DROP TABLE IF EXISTS DownloadProgress");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room runs its queries through mDatabase, so it is set before the tracker is
                // initialised.
                mDatabase = db;
                // Installs the change tracking for the tables named in createInvalidationTracker.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema passes, so an existing file's columns are never compared with the
                // ones created above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "downloading_progress_1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to these two tables notify Room-backed observers.
        return new InvalidationTracker(this, "downloads", "DownloadProgress");
    }

    @Override
    public void clearAllTables() {
        getDatabase().execSQL("DELETE FROM downloads");
        getDatabase().execSQL("DELETE FROM DownloadProgress");
    }
}
