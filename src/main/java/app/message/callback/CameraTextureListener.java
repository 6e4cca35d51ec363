/*
 * Starts work once the camera's TextureView has a surface. If a recorded video path is set, it
 * hides the recording controls and plays that file on the new surface; otherwise it starts the
 * camera preview at the surface size. Size changes and frame updates are ignored.
 */
package app.message.callback;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

public class CameraTextureListener implements TextureView.SurfaceTextureListener {

    public final CameraActivity activity;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (CameraActivity.getVideoPath(activity) != null) {
            CameraActivity.setRecordingUi(activity, false);
            CameraActivity.getRecorder(activity).play(new Surface(surfaceTexture), CameraActivity.getVideoPath(activity));
        } else {
            CameraActivity.startPreview(activity, surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public CameraTextureListener(CameraActivity activity) {
        this.activity = activity;
    }
}
