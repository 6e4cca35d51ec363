/*
 * Refuses every download that a browser page starts. The file is not fetched; instead a toast says
 * that file download is not supported. The URL, type and size are not read.
 */
package app.ui.callbacks;

import app.util.ToastUtils;

import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.tencent.smtt.sdk.DownloadListener;

public class BrowserDownloadListener implements DownloadListener {
    public final BrowserActivity activity;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        ToastUtils.showToast(activity, "不支持文件下载");
    }

    public BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }
}
