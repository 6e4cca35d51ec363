/*
 * A progress dialog that downloads url into directory/fileName, or skips the download when that
 * file already exists. For an existing file, show either passes the path to completeListener or
 * opens it by extension: .mp4 in the video player, and anything except .mp3 or .wav in the file
 * viewer. Otherwise show displays the dialog and subscribes DownloadDialogObserver to the
 * DownloadManager. Any dismissal runs DownloadDismissListener, which cancels a download still in
 * progress.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.DownloadManager;
import app.net.DownloadObserver;

import com.brinetra.apollo.ui.main.ui.FileDisplayActivity;
import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;
import com.wechatgj.app.R;

import java.io.File;

/**
 * 下载Dialog
 */
public class DownloadDialog extends Dialog {
    public String directory;
    public String fileName;
    public String url;
    public boolean showCancel = true;
    public DownloadObserver subscriber;
    public TextView cancelButton;
    public ProgressBar progressBar;
    public FileReadyListener completeListener;

    public DownloadDialog(Context context, String directory , String fileName, String url) {
        super(context, R.style.customDialog);
        this.directory = directory;
        this.fileName = fileName;
        this.url = url;

        setContentView(R.layout.fragment_download);
        cancelButton = findViewById(R.id.btnCancel);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btnBackground).setVisibility(View.GONE);
        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
        if (showCancel){
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        progressBar.setProgress(0);
        progressBar.setMax(100);
        // Passes url as the tag that the dismiss listener hands to DownloadManager.cancel.
        setOnDismissListener(new DownloadDismissListener(this,url));
        // Created in the constructor so the dismiss listener can reach it through getSubscriber.
        subscriber = new DownloadDialogObserver(this,fileName);

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Accessors for the observer and the dismiss listener, which read the dialog's state through
     * them.
     */
    public static DownloadObserver getSubscriber(DownloadDialog dialog) {
        return dialog.subscriber;
    }

    public static FileReadyListener getCompleteListener(DownloadDialog dialog) {
        return dialog.completeListener;
    }

    public static ProgressBar getProgressBar(DownloadDialog dialog) {
        return dialog.progressBar;
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(listener);
    }

    @Override
    public void show() {
        // The extension checks are case-insensitive: Clip.MP4 plays as a video.
        File file = new File(directory, fileName);
        if (file.exists()){
            if (completeListener != null){
                completeListener.onFileReady(file.getAbsolutePath());
            } else {
                if (fileName.toLowerCase().endsWith(".mp4")) {
                    PictureVideoPlayActivity.start(getContext(), file.getAbsolutePath());
                } else if (fileName.toLowerCase().endsWith(".mp3") || fileName.toLowerCase().endsWith(".wav")) {
                } else {
                    FileDisplayActivity.openFile(getContext(), file.getAbsolutePath());
                }
            }
        } else {
            super.show();
            DownloadManager.getInstance().subscribeDownload(directory, fileName,url, subscriber);
        }
    }

    /**
     * Sets the listener before show, so an existing file or a finished download is passed to it
     * instead of being opened; the listener stays set for later calls to show.
     */
    public void show(FileReadyListener listener) {
        this.completeListener = listener;
        show();
    }

    public interface FileReadyListener{
        void onFileReady(String path);
    }

}
