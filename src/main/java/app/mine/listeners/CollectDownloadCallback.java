/*
 * Download observer for a collect detail screen that reports completion with toast messages shown
 * through the application instance.
 */
package app.mine.listeners;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.ui.mine.ui.CollectDetailActivity;

import app.net.DownloadInfo;
import app.net.DownloadObserver;
import app.util.ToastUtils;

public class CollectDownloadCallback extends DownloadObserver {
    public final CollectDetailActivity activity;

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        super.onNext(downloadInfo);
    }

    @Override
    public void onComplete() {
        // downloadInfo comes from the DownloadObserver superclass. When it is set, its file name
        // is shown first, and the fixed completion message is shown on every completion.
        if (downloadInfo != null) {
            ToastUtils.showToast(BrineTraApplication.getInstance(), downloadInfo.getFileName());
        }
        ToastUtils.showToast(BrineTraApplication.getInstance(), "下载完成，请重试");
    }

    public CollectDownloadCallback(CollectDetailActivity collectDetailActivity) {
        this.activity = collectDetailActivity;
    }
}
