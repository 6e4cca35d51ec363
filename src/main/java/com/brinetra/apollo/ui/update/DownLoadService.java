package com.brinetra.apollo.ui.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.update.DownloadServiceListener;
import app.update.DownloadThread;

import java.io.File;

/**
 * Downloads the new version's APK. While the download dialog is bound it reports progress to it;
 * once the dialog has gone it shows the progress in a notification and opens the installer itself.
 */
public class DownLoadService extends Service {

    public static final String CHANNEL_ID = "update";

    public class DownLoadBinder extends Binder {
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    public NotificationManager notificationManager;
    public boolean inBackground;
    public DownloadThread.DownloadListener2 downloadListener;
    public int smallIcon;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        inBackground = false;
        return new DownLoadBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        inBackground = true;
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        inBackground = false;
    }

    public void setDownloadListener(DownloadThread.DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void startDownload(String url) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        new DownloadThread(dir.getAbsolutePath(), url, new DownloadServiceListener(this)).start();
    }

    public static NotificationManager getNotificationManager(DownLoadService service) {
        return service.notificationManager;
    }

    public static boolean isInBackground(DownLoadService service) {
        return service.inBackground;
    }

    public static DownloadThread.DownloadListener2 getDownloadListener(DownLoadService service) {
        return service.downloadListener;
    }

    public static void pushProgress(DownLoadService service, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(service.smallIcon)
                .setContentTitle("正在下载新版本")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true);
        service.notificationManager.notify(0, builder.build());
    }

    public static void dismissNotification(DownLoadService service) {
        service.notificationManager.cancel(0);
    }
}
