package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.brinetra.apollo.ui.main.ui.PictureVideoPlayActivity;

/**
 * Confirmed "delete this video": tells the opener to drop the video (result OK with its path) and
 * closes the player.
 */
public class PictureVideoCloseListener implements ConfirmDialog.ClickCallback {
    public final PictureVideoPlayActivity activity;

    public PictureVideoCloseListener(PictureVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        data.putExtra("video_path", activity.videoPath);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
