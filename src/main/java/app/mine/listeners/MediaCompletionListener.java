/*
 * When voice playback completes, stops the play animation on the view this listener was built
 * with. One instance is tied to one view, so each played item needs its own listener.
 */
package app.mine.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final GroupSendRecordActivity activity;

    public final View view;

    public MediaCompletionListener(GroupSendRecordActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.stopVoicePlayAnimation(view);
    }
}
