/*
 * Reports download progress into its DownloadDialog's progress bar. On failure it shows the error
 * message as a toast and closes the dialog. On completion it hands the file path to the dialog's
 * listener, or opens the file by extension, and then closes the dialog.
 */
package app.ui.dialog;

import app.net.DownloadInfo;
import app.net.DownloadObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.ui.main.ui.FileDisplayActivity;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;

public class DownloadDialogObserver extends DownloadObserver {
    public final DownloadDialog owner;
    public final String fileName;

    public DownloadDialogObserver(DownloadDialog owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void onNext(DownloadInfo value) {
        super.onNext(value);
        // Both lengths are cast to int, and setMax runs after setProgress, so the bar's maximum
        // becomes the total length in DownloadInfo's unit, replacing the 100 set by the dialog.
        DownloadDialog.getProgressBar(owner).setProgress((int)value.getDownloadedLength());
        DownloadDialog.getProgressBar(owner).setMax((int)value.getTotalLength());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showToast(BrineTraApplication.getAppContext(), e.getMessage());
        owner.dismiss();
    }

    @Override
    public void onComplete() {
        // If the superclass holds no downloadInfo, nothing happens and the dialog stays open.
        if (downloadInfo == null){return;}
        if (DownloadDialog.getCompleteListener(owner) != null){
            DownloadDialog.getCompleteListener(owner).onFileReady(downloadInfo.getDirectory()+"/"+downloadInfo.getFileName());
            owner.dismiss();
        } else {
            if (downloadInfo.getFileName().toLowerCase().endsWith(".mp4")) {
                PictureVideoPlayActivity.start(owner.getContext(), downloadInfo.getDirectory()+"/"+downloadInfo.getFileName());
            } else if (fileName.toLowerCase().endsWith(".mp3") || fileName.toLowerCase().endsWith(".wav")) {
            } else {
                FileDisplayActivity.openFile(owner.getContext(), downloadInfo.getDirectory()+"/"+downloadInfo.getFileName());
            }
            owner.dismiss();
        }
    }
}
