package com.fastvideodownloader.free.video.downloader.fragments.room;

import androidx.room.RoomDatabase;

/**
 * The downloads database as Room builds it; DownloadingProgressDatabase_Impl holds its tables.
 */
public abstract class DownloadingProgressDatabase extends RoomDatabase {
}
