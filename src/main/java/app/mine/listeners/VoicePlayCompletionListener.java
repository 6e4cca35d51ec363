/*
 * Stops the voice animation on a given view in a CollectDetailActivity when MediaPlayer finishes
 * playback. The activity and view are fixed at construction, so each listener serves one view.
 */
package app.mine.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.brinetra.apollo.ui.mine.ui.CollectDetailActivity;

public class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CollectDetailActivity activity;
    public final View view;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.stopVoicePlayAnimation(this.view);
    }

    public VoicePlayCompletionListener(CollectDetailActivity collectDetailActivity, View view) {
        this.activity = collectDetailActivity;
        this.view = view;
    }
}
