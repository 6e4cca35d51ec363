/*
 * Adapts the download observer's events to a DownloadThread's listener. Each progress item becomes
 * onProgress, completion becomes onSuccess with the full file path, and an error becomes
 * onFailure. The listener is read from the thread at each event, and every call is skipped while
 * it is null.
 */
package app.update;

import app.net.DownloadInfo;
import app.net.DownloadObserver;

/**
 * 下载任务回调
 */
public class DownloadTaskCallback extends DownloadObserver {

  public final DownloadThread task;
  public final String fileName;

  public DownloadTaskCallback(DownloadThread task, String fileName) {
    this.task = task;
    this.fileName = fileName;
  }

  @Override
  public void onNext(DownloadInfo downloadInfo) {
    // The base observer's handling runs before the listener sees the event.
    super.onNext(downloadInfo);
    if(DownloadThread.getListener(task) != null){
      DownloadThread.getListener(task).onProgress(downloadInfo.getDownloadedLength(), downloadInfo.getTotalLength());
    }
  }

  @Override
  public void onComplete() {
    if(DownloadThread.getListener(task) != null){
      // Path is savePath, then "/", then fileName. A name taken from the URL keeps its leading
      // slash, so "/dl" and "/app.apk" give "/dl//app.apk".
      DownloadThread.getListener(task).onSuccess(DownloadThread.getSavePath(task) + "/" + fileName);
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if(DownloadThread.getListener(task) != null){
      DownloadThread.getListener(task).onFailure();
    }
  }
}
