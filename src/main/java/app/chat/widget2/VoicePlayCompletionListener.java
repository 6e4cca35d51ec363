/*
 * When a MediaPlayer finishes playback, this hands the play button it was created with to
 * VoiceView.stopPlaying.
 */
package app.chat.widget2;

import android.media.MediaPlayer;
import android.view.View;

import com.brinetra.apollo.widget.VoiceView;

/**
 * 语音播放完成监听器
 */
public final class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceView voiceView;
    public final View playButton;

    public VoicePlayCompletionListener(VoiceView voiceView, View playButton) {
        this.voiceView = voiceView;
        this.playButton = playButton;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        voiceView.stopPlaying(playButton);
    }
}
