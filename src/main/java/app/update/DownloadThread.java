/*
 * Background thread that picks a file name, deletes any existing file of that name under savePath,
 * and hands the download to the shared DownloadManager. A DownloadTaskCallback reports back
 * through the listener and uses the static getters to read the listener and save path.
 */
package app.update;

import app.net.DownloadManager;

import com.brinetra.apollo.BrineTraApplication;

import java.io.File;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {

  public DownloadListener2 listener;
  public String url;
  public String savePath;

  public DownloadThread(String savePath, String url, DownloadListener2 listener) {
    this.url = url;
    this.savePath = savePath;
    this.listener = listener;
  }

  public static DownloadListener2 getListener(DownloadThread thread) {
    return thread.listener;
  }

  public static String getSavePath(DownloadThread thread) {
    return thread.savePath;
  }

  @Override
  public void run() {
    String fileName;
    if (url.endsWith(".apk")) {
      int indexStart = url.lastIndexOf("/");
      if (indexStart != -1) {
        fileName = url.substring(indexStart);
      } else {
        fileName = BrineTraApplication.getInstance().getPackageName() + ".apk";
      }
    } else {
      fileName = BrineTraApplication.getInstance().getPackageName() + ".apk";
    }
    File file = new File(savePath, fileName);
    // 存在则先删除
    if (file.exists()) {
      file.delete();
    }
    // Progress and the outcome come through the callback, not as a return value of run.
    DownloadManager.getInstance().subscribeDownload(savePath, fileName, url, new DownloadTaskCallback(this, fileName));
  }

  public String getUrl() {
    return url;
  }

  /**
   * Receives progress as raw byte counts and, on success, the full path of the saved file.
   */
  public interface DownloadListener2 {
    void onSuccess(String savePath);

    void onProgress(long currentLength, long totalLength);

    void onFailure();
  }
}
