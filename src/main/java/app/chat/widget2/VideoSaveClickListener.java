/*
 * On click, opens a DownloadDialog that saves the video's file into the app's file directory. The
 * saved name is rebuilt from the file's base name plus its extension.
 */
package app.chat.widget2;

import android.content.Context;
import android.view.View;

import app.ui.dialog.DownloadDialog;
import app.util.FileNameUtil;

import com.brinetra.apollo.widget.VideoView;

import app.util.AppStorage;

/**
 * 视频保存监听器
 */
public final class VideoSaveClickListener implements View.OnClickListener {
    public final VideoView videoView;
    public final String fileName;

    public VideoSaveClickListener(VideoView videoView, String fileName) {
        this.videoView = videoView;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        Context context = videoView.getContext();

        // The target folder is the app's file directory, given as an absolute path.
        String filePath = AppStorage.getInstance().getFileDir().getAbsolutePath();
        String fileBaseName = FileNameUtil.getBaseName(fileName);
        // The extension keeps its leading dot, so "clip.mp4" gives ".mp4". If the name has no dot,
        // lastIndexOf returns −1 and substring throws.
        String extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
        // The saved name is the base name joined to that extension.
        String saveFileName = fileBaseName + extension;
        (new DownloadDialog(context, filePath, saveFileName, fileName)).show();
    }
}
