/*
 * Reacts to one download's lifecycle. Each progress update is republished on RxBus under the
 * message key. On completion it writes the saved file path into the message table off the main
 * thread, then DownloadSuccessObserver reports it. On failure it deletes the partial file and
 * reports a failed event.
 */
package app.chat.sync;

import app.net.DownloadInfo;
import app.net.schedule.SchedulerTransformers;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;

import java.io.File;

public class DownloadObserver extends app.net.DownloadObserver {

    public final DownloadManager manager;
    public final String key;
    public final String savePath;

    public DownloadObserver(DownloadManager manager, String key, String savePath) {
        this.manager = manager;
        this.key = key;
        this.savePath = savePath;
    }

    // Gives other classes of this package access to the inherited download info
    public static DownloadInfo getDownloadInfo(DownloadObserver observer) {
        return observer.downloadInfo;
    }

    @Override
    public void onComplete() {
        Observable.fromCallable(() -> {
            // The path is the download's directory plus file name, the same path shown later in
            // the success toast.
            String newName = downloadInfo.getDirectory() + "/" + downloadInfo.getFileName();
            return AppDatabase.getInstance().getMessageDao().updateLocalUrl(newName, key);
        })
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new DownloadSuccessObserver(this));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // downloadInfo is inherited and may be null here; without it there is no file path to
        // clean up.
        if (downloadInfo != null) {
            File file = new File(downloadInfo.getDirectory() + "/" + downloadInfo.getFileName());
            if (file.exists()) {
                file.delete();
            }
        }
        // A fresh DownloadInfo is posted with downloaded length -1 out of a total of 100, so
        // listeners can tell a failure from a progress update.
        DownloadInfo progress = new DownloadInfo(savePath);
        progress.setTotalLength(100L);
        progress.setDownloadedLength(-1L);
        RxBus.getInstance().post(new DownloadManager.DownloadEvent(progress, key));
        ToastUtils.showToast(BrineTraApplication.getContext(), "下载失败.");
        DownloadManager.getTasks(manager).remove(key);
    }

    @Override
    public void onNext(DownloadInfo progress) {
        super.onNext(progress);
        RxBus.getInstance().post(new DownloadManager.DownloadEvent(progress, key));
    }
}
