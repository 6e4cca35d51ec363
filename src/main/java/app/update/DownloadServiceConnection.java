/*
 * When the download service binds, stores the service on the dialog and attaches the dialog's
 * download listener. It then starts the download of the dialog's URL and sets the notification
 * icon. On disconnect it clears the stored service.
 */
package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brinetra.apollo.ui.update.DownLoadDialog;
import com.brinetra.apollo.ui.update.DownLoadService;

/**
 * 下载更新服务连接
 */
public class DownloadServiceConnection implements ServiceConnection {

  public final DownLoadDialog dialog;

  public DownloadServiceConnection(DownLoadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The cast assumes the bound service returns a DownLoadBinder; any other binder throws
    // ClassCastException.
    DownLoadService.DownLoadBinder binder = (DownLoadService.DownLoadBinder) service;
    DownLoadDialog.setService(dialog, binder.getService());
    // The listener is attached before startDownload, so events from the start of the download can
    // reach the dialog.
    DownLoadDialog.getService(dialog).setDownloadListener(DownLoadDialog.getDownloadListener(dialog));
    DownLoadDialog.getService(dialog).startDownload(DownLoadDialog.getUrl(dialog));
    DownLoadDialog.getService(dialog).setSmallIcon(
        DownLoadDialog.getNotificationIcon(dialog));
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    DownLoadDialog.setService(dialog, null);
  }
}
