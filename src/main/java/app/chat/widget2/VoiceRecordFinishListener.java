/*
 * Handles the file produced by a voice recording. The file is deleted if the recording was
 * cancelled. Otherwise its duration is read with a MediaPlayer: anything up to 1 second gets a
 * too-short toast, longer takes go to the view's callback with path and duration, and a missing
 * file gets the permission toast.
 */
package app.chat.widget2;

import android.media.MediaPlayer;

import com.app.base.chat.audio.callback.VoiceRecordCallback;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.widget.VoiceRecorderView;
import com.wechatgj.app.R;

import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制完成监听器
 */
public class VoiceRecordFinishListener implements VoiceRecordCallback {
    public final VoiceRecorderView voiceRecorderView;

    public VoiceRecordFinishListener(VoiceRecorderView voiceRecorderView) {
        this.voiceRecorderView = voiceRecorderView;
    }

    @Override
    public void onRecordFinished(File file) {
        // The cancel check comes first, so a cancelled take is never measured or sent.
        if (voiceRecorderView.isCancelled && file != null && file.exists()) {
            file.delete();
            return;
        }
        // −1 marks that no readable file was found, and it selects the permission toast below.
        int timeLength = -1;
        if (file != null && file.exists() && file.isFile()) {
            // 获取时长
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(file.getAbsolutePath());
                // prepare reads the file synchronously. An IOException releases the player, shows
                // the too-short toast and ends handling.
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mp.release();
                ToastUtils.showToast(BrineTraApplication.getContext(), BrineTraApplication.getContext().getString(R.string.the_recording_time_is_too_short));
                return;
            }
            // The duration is in milliseconds and is read before the player is released.
            timeLength = mp.getDuration();
            mp.release();
            // An empty file is deleted, but timeLength still holds whatever prepare reported.
            if (file.length() == 0) {
                // 删除空文件
                file.delete();
            }
        }
        // For example, 800 or exactly 1000 gives the too-short toast, 1500 reaches the callback,
        // and −1 gives the permission toast.
        if (timeLength <= 1000 && timeLength != -1) {
            // 录制时长不超过1秒
            ToastUtils.showToast(BrineTraApplication.getContext(), BrineTraApplication.getContext().getString(R.string.the_recording_time_is_too_short));
        } else if (timeLength > 1000) {
            // 录制成功，交给发送者处理
            if (voiceRecorderView.getCallback() != null) {
                voiceRecorderView.getCallback().onRecorded(file.getAbsolutePath(), timeLength);
            }
        } else {
            // 没有录音权限等错误
            ToastUtils.showToast(BrineTraApplication.getContext(), BrineTraApplication.getContext().getString(R.string.recording_without_permission));
        }
    }
}
