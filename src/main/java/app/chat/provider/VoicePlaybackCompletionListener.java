/*
 * Resets a sent voice row's icon when MediaPlayer finishes, by calling
 * SentVoiceProvider.stopPlayingAnimation on the view that started playback.
 */
package app.chat.provider;

import android.media.MediaPlayer;
import android.view.View;

public class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final View view;
    public final SentVoiceProvider provider;

    public VoicePlaybackCompletionListener(SentVoiceProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        provider.stopPlayingAnimation(view);
    }

}
