/*
 * Packs each download event into a Message for the dialog's handler. Progress carries the
 * percentage in arg1 and the raw byte counts in a Bundle, success carries the save path in obj,
 * and failure is an empty message. Progress is also stored on the dialog.
 */
package app.update;

import android.os.Bundle;
import android.os.Message;

import com.brinetra.apollo.ui.update.DownLoadDialog;

/**
 * 更新文件下载进度监听器
 */
public class DownloadProgressListener implements DownloadThread.DownloadListener2 {

  public final DownLoadDialog dialog;

  public DownloadProgressListener(DownLoadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(String savePath) {
    Message message = Message.obtain();
    message.what = 1001;
    message.obj = savePath;
    DownLoadDialog.getHandler(dialog).sendMessage(message);
  }

  @Override
  public void onProgress(long currentLength, long totalLength) {
    // Integer percentage: 512 of 2048 bytes gives 25, and 10 of 5000 gives 0, which is raised to
    // 1. A totalLength of 0 throws ArithmeticException.
    DownLoadDialog.setProgress(dialog, (int)(currentLength * 100 / totalLength));
    if(DownLoadDialog.getProgress(dialog) < 1){
      DownLoadDialog.setProgress(dialog, 1);
    }
    // obtainMessage binds the message to that handler, so sendToTarget delivers it there.
    Message message = DownLoadDialog.getHandler(dialog).obtainMessage();
    message.what = 1000;
    message.arg1 = DownLoadDialog.getProgress(dialog);
    Bundle bundle = new Bundle();
    bundle.putLong("bytesRead", currentLength);
    bundle.putLong("contentLength", totalLength);
    message.setData(bundle);
    message.sendToTarget();
  }

  @Override
  public void onFailure() {
    DownLoadDialog.getHandler(dialog).sendEmptyMessage(1002);
  }
}
