/*
 * Download observer for the group send record screen that passes each value to DownloadObserver
 * and shows a fixed toast when the download completes.
 */
package app.mine.listeners;

import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;

import app.net.DownloadInfo;
import app.net.DownloadObserver;
import app.util.ToastUtils;

public final class GroupSendRecordDownloadCallback extends DownloadObserver {
    public final GroupSendRecordActivity activity;

    @Override
    public void onNext(DownloadInfo value) {
        // A null value fails here before the superclass sees it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        super.onNext(value);
    }

    @Override
    public void onComplete() {
        // The toast is skipped while the activity is finishing, so it is not shown for a closing
        // screen.
        if (!this.activity.isFinishing())
            ToastUtils.showToast(this.activity, "下载完成，请重试");
    }

    public GroupSendRecordDownloadCallback(GroupSendRecordActivity groupSendRecordActivity) {
        this.activity = groupSendRecordActivity;
    }
}
