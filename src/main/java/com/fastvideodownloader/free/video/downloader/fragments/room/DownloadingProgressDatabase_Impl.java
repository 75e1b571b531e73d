package com.fastvideodownloader.free.video.downloader.fragments.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import storage.Database;

/**
 * The app's downloads database: the downloads table and their saved progress.
 */
public final class DownloadingProgressDatabase_Impl extends Database {
    private static DownloadingProgressDatabase_Impl instance;
    private final Context context;

    private DownloadingProgressDatabase_Impl(Context context) {
        super(new SQLiteOpenHelper(context, "downloading_progress.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY NOT NULL, headers TEXT, source TEXT, downloadUrl TEXT, dirPath TEXT, fileName TEXT)");
                db.execSQL("CREATE TABLE DownloadProgress (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId INTEGER NOT NULL, progress INTEGER NOT NULL, downloadableSize TEXT, completeSize TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        this.context = context;
    }

    public static synchronized DownloadingProgressDatabase_Impl getInstance(Context context) {
        // One instance per application, so that every writer's transactions reach every observer.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new DownloadingProgressDatabase_Impl(context.getApplicationContext());
        return instance;
    }
}
