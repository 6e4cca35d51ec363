/*
 * On click, opens a DownloadDialog that saves the voice file into the app's file directory, using
 * the base name plus extension. show receives a VoiceCallback built from this listener.
 */
package app.chat.widget2;

import android.content.Context;
import android.view.View;

import app.ui.dialog.DownloadDialog;
import app.util.FileNameUtil;

import com.brinetra.apollo.widget.VoiceView;

import app.util.AppStorage;

/**
 * 语音保存监听器
 */
public final class VoiceSendClickListener implements View.OnClickListener {
    public final VoiceView voiceView;
    public final String fileName;
    public final String text;

    public VoiceSendClickListener(VoiceView voiceView, String fileName, String text) {
        this.voiceView = voiceView;
        this.fileName = fileName;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        Context context = voiceView.getContext();
        String filePath = AppStorage.getInstance().getFileDir().getAbsolutePath();
        String fileBaseName = FileNameUtil.getBaseName(fileName);
        // The extension keeps its dot, as in the video listener. A name with no dot makes
        // substring throw.
        String extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
        // The saved name is the base name joined to that extension.
        String saveFileName = fileBaseName + extension;
        (new DownloadDialog(context, filePath, saveFileName, fileName)).show(new VoiceCallback(this));
    }
}
