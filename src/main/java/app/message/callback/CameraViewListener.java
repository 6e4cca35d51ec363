/*
 * Forwards focus and zoom gestures from the camera view to the activity's camera controller. Any
 * exception is swallowed, so a failing camera call cannot break gesture handling.
 */
package app.message.callback;

import com.brinetra.apollo.ui.message.ui.CameraActivity;
import com.brinetra.im.library.camera.CameraView;

public class CameraViewListener implements CameraView.Listener {

    public final CameraActivity activity;

    public CameraViewListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocus(float rawX, float rawY) {
        // Focus receives the raw screen coordinates exactly as the view reports them.
        try {
            CameraActivity.getCameraController(activity).focus(rawX, rawY);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onZoom(boolean add) {
        try {
            CameraActivity.getCameraController(activity).zoom(add);
        } catch (Exception ignored) {
        }
    }
}
