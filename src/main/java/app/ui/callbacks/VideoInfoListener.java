/*
 * Clears the video view's background once MediaPlayer reports that rendering has started, so the
 * video frames show instead of the background.
 */
package app.ui.callbacks;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final PictureVideoPlayActivity activity;

    public VideoInfoListener(PictureVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 视频开始渲染后去掉背景色
        if (what == 3) {
            // Code 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START. Returning true marks it as
            // handled; every other info code returns false.
            PictureVideoPlayActivity.getVideoView(activity).setBackgroundColor(Color.TRANSPARENT);
            return true;
        }
        return false;
    }
}
