/*
 * Finishes a download once its local path is stored. It shows the saved location and sets
 * downloaded length equal to total, so listeners see a complete event. It then posts that event
 * and drops the task.
 */
package app.chat.sync;

import app.net.observer.SuccessObserver;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;

public class DownloadSuccessObserver extends SuccessObserver<Integer> {

    public final DownloadObserver task;

    public DownloadSuccessObserver(DownloadObserver task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Integer i) {
        ToastUtils.showToast(BrineTraApplication.getContext(), "下载成功，文件保存在" + DownloadObserver.getDownloadInfo(task).getDirectory() + "/" + DownloadObserver.getDownloadInfo(task).getFileName());
        DownloadObserver.getDownloadInfo(task).setDownloadedLength(DownloadObserver.getDownloadInfo(task).getTotalLength());
        RxBus.getInstance().post(new DownloadManager.DownloadEvent(DownloadObserver.getDownloadInfo(task), task.key));
        DownloadManager.getTasks(task.manager).remove(task.key);
    }
}
