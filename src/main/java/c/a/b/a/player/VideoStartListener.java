package c.a.b.a.player;

import android.media.MediaPlayer;

/**
 * Starts the video of a VideoPlayer once it is prepared.
 */
public class VideoStartListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayer videoPlayer;

    public VideoStartListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
