/*
 * Service-side listener that routes each event by whether the service is in the background. In the
 * background it updates the notification itself or launches the installer directly. Otherwise it
 * forwards progress and success to the service's registered listener. Failure is forwarded
 * whenever a listener exists, and the notification is then dismissed.
 */
package app.update;

import com.brinetra.apollo.ui.update.DownLoadService;

import c.a.b.a.player.FileUtil;

import java.io.File;

/**
 * 更新文件下载进度监听器
 */
public class DownloadServiceListener implements DownloadThread.DownloadListener2 {

  public final DownLoadService service;

  public DownloadServiceListener(DownLoadService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(String savePath) {
    // Notification id 0 is cancelled first, whichever branch follows.
    DownLoadService.getNotificationManager(service).cancel(0);
    if (DownLoadService.isInBackground(service)) {
      service.startActivity(
          FileUtil.getInstallIntent(service.getApplicationContext(), new File(savePath)));
    } else {
      if (DownLoadService.getDownloadListener(service) != null) {
        DownLoadService.getDownloadListener(service).onSuccess(savePath);
      }
    }
  }

  @Override
  public void onProgress(long currentLength, long totalLength) {
    if (DownLoadService.isInBackground(service)) {
      // The percentage is computed the same way as on the dialog path: 0 of 5000 bytes gives 0,
      // raised to 1, so the pushed value is at least 1.
      int progress = (int) (currentLength * 100 / totalLength);
      if (progress < 1) {
        progress = 1;
      }
      DownLoadService.pushProgress(service, progress);
    } else {
      // In the foreground the raw byte counts are passed on unchanged.
      if (DownLoadService.getDownloadListener(service) != null) {
        DownLoadService.getDownloadListener(service).onProgress(currentLength, totalLength);
      }
    }
  }

  @Override
  public void onFailure() {
    if (DownLoadService.getDownloadListener(service) != null) {
      DownLoadService.getDownloadListener(service).onFailure();
    }
    DownLoadService.dismissNotification(service);
  }
}
