package c.a.b.a.player;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.Surface;

import com.orhanobut.logger.Logger;

/**
 * Holds one MediaPlayer that is reused across play calls and freed by release.
 */
public class VideoPlayer {

    public Application application;

    public MediaPlayer player;

    public static VideoPlayer instance;


    public VideoPlayer(Application application) {
        this.application = application;
    }


    /**
     * Lazily creates the shared instance; the Application from the first call is kept and later
     * arguments are ignored.
     */
    public static VideoPlayer getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoPlayer.class) {
                if (instance == null) {
                    instance = new VideoPlayer(application);
                }
            }
        }
        return instance;
    }


    /**
     * Any failure, including a bad url, is logged and swallowed, so playback silently does not
     * start.
     */
    public void play(Surface playerSurface, String url) {
        try {
            if (player == null) {
                // Running for the first time
                player = new MediaPlayer();
                player.setDataSource(url);
            } else {
                // Stop it if it is playing
                if (player.isPlaying()) {
                    player.stop();
                }
                // Reset to Idle state
                player.reset();
                // setDataSource is only legal in the Idle state, which is why reset comes first.
                player.setDataSource(url);
            }
            // Set surface for real-time playback images
            player.setSurface(playerSurface);
            player.setLooping(true);

            player.prepareAsync();
            // Here set to play when you are ready
            player.setOnPreparedListener(new VideoStartListener(this));
        } catch (Exception e) {
            if (e.getMessage() != null) Logger.e(e.getMessage(), new Object[0]);
        }
    }

    /**
     * After release the player is null, so the next play builds a new MediaPlayer.
     */
    public void release() {
        try {
            if (this.player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) Logger.e(e.getMessage(), new Object[0]);
        }
    }
}
