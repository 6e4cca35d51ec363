/*
 * Turns download messages into updates of the update dialog. Code 1000 moves the progress bar and
 * rewrites the title with bytes read and total size. Code 1001 starts the install intent for the
 * saved file and exits the app. Code 1002 reports failure and then either exits the app or closes
 * the dialog and notifies its callback. The codes, arg1, obj and Bundle keys match those that
 * DownloadProgressListener sends.
 */
package app.update;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import app.util.ToastUtils;

import c.a.b.a.player.FileUtil;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.ui.update.DownLoadDialog;
import com.wechatgj.app.R;

import java.io.File;

/**
 * 更新对话框下的下载文件消息处理器
 */
public class DownloadHandler extends Handler {

  /**
   * Dialog whose views, callback and activity the messages update; getActivity() can return null,
   * so each use of the activity is guarded.
   */
  public final DownLoadDialog dialog;

  public DownloadHandler(DownLoadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void handleMessage(Message msg) {
    // Any other what code is ignored.
    switch (msg.what) {
      // Failure: the toast appears only while an activity is present. When the dialog is flagged
      // as a mandatory update the app exits; otherwise the dialog closes and the optional callback
      // is told.
      case 1002:
        if(dialog.getActivity() != null)
          ToastUtils.showToast(dialog.getActivity(), "下载失败");
        if (DownLoadDialog.isMustUpdate(dialog)){
          dialog.dismiss();
          BrineTraApplication.getInstance().exitApp();
        }else{
          dialog.dismiss();
          if(DownLoadDialog.getCallback(dialog) != null){
            DownLoadDialog.getCallback(dialog).onDownloadFailed();
          }
        }
        break;
      // Success: msg.obj carries the saved file path. If the activity is gone, nothing happens at
      // all: no install, no toast, no exit.
      case 1001:
        if (dialog.getActivity() != null) {
          dialog.getActivity().startActivity(FileUtil.getInstallIntent(dialog.getActivity(), new File((String) msg.obj)));
          ToastUtils.showToast(dialog.getActivity(), "下载完成");
          BrineTraApplication.getInstance().exitApp();
        }
        break;
      case 1000:
        // arg1 is the percentage, which the sender has already raised to at least 1. The raw byte
        // counts are formatted as readable sizes inside the localized title format.
        DownLoadDialog.getProgressBar(dialog).setProgress(msg.arg1);
        Bundle data = msg.getData();
        long bytesRead = data.getLong("bytesRead");
        long contentLength = data.getLong("contentLength");
        if (dialog.getActivity() != null) {
          DownLoadDialog.getTitleView(dialog).setText(String.format(dialog.getResources()
              .getString(R.string.update_lib_file_download_format), Formatter.formatFileSize(dialog.getActivity().getApplication(), bytesRead),
              Formatter.formatFileSize(dialog.getActivity().getApplication(), contentLength)));
        }
        break;
    }
  }
}
