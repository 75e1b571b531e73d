/*
 * Runs as a started foreground service. Each start command shows the downloads notification and
 * hands the intent to a DownloadIntentJob on the IO dispatcher. From onCreate to onDestroy it
 * observes the repository's downloads through a DownloadObserver, and a static flag stays at 1
 * while it is alive. Listeners such as DownloadProgressListener write progress through the public
 * repository field.
 */
package com.fastvideodownloader.free.video.downloader.fragments.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.download.task.DownloadIntentJob;
import app.download.ui.DownloadObserver;

import com.fastvideodownloader.free.video.downloader.R;

import downloads.ProgressRepository;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * Runs the downloads in the foreground and stops once the list is empty.
 */
public class DownloadService extends Service {
    // 1 while the service runs.
    public static int serviceState;
    public final String tag = "DownloadService";
    public ProgressRepository repository;
    private DownloadObserver observer;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 1;
        repository = new ProgressRepository(this);
        observer = new DownloadObserver(this, 2);
        // observeForever has no lifecycle owner, so onDestroy removes the observer by hand.
        repository.downloads.observeForever(observer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this);
        // Notification channels exist from Android 8.0 on; older versions keep the builder made
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it as it is, so this can run on every
            // start.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("downloads", getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "downloads");
        }
        // Called on every start, before the work is dispatched. The same notification id 1 means
        // later starts replace one notification rather than adding more.
        startForeground(1, builder.setContentTitle(getString(R.string.downloads)).setSmallIcon(android.R.drawable.stat_sys_download).build());
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> new DownloadIntentJob(intent, this).run());
        // With START_NOT_STICKY, a killed process does not bring the service back for these
        // intents.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        repository.downloads.removeObserver(observer);
        serviceState = 0;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service is only started.
        return null;
    }
}
