/*
 * Turns touches on the camera's progress bar into camera actions, reaching CameraActivity state
 * through its static accessors. A tap takes a photo and a hold starts recording with the stored
 * index. Release stops recording, then either discards a clip shorter than one second or stops the
 * preview and plays the recorded file on the texture view. Zoom goes to the camera controller and
 * focus goes to the camera view. Recording start and end do nothing when the activity's record
 * type is 1.
 */
package app.message.callback;

import android.graphics.PointF;
import android.view.Surface;

import app.util.LogUtils;
import app.util.ToastUtils;
import c.a.b.a.player.FileUtil;

import com.brinetra.apollo.ui.message.ui.CameraActivity;
import com.brinetra.im.library.camera.CameraProgressBar;

import java.io.File;

public class CameraProgressListener implements CameraProgressBar.ProgressListener {

    public final CameraActivity activity;

    public final int index;

    /**
     * index is passed unchanged to CameraActivity.startRecord when a hold begins.
     */
    public CameraProgressListener(CameraActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onRecordEnd(CameraProgressBar progressBar) {
        if (CameraActivity.getRecordType(activity) != 1) {
            CameraActivity.stopRecordFromActivity(activity);
            // Disposing the timer stops further progress ticks, so RecordTimerObserver.onComplete
            // does not also finish this recording.
            if (CameraActivity.getRecordDisposable(activity) != null && !CameraActivity.getRecordDisposable(activity).isDisposed()) {
                CameraActivity.getRecordDisposable(activity).dispose();
            }
            // Progress counts timer ticks, and each tick is treated as 100 ms. For example, 9
            // ticks give 900 and the clip is discarded, while 10 ticks give 1000 and the clip is
            // kept.
            int progress = CameraActivity.getProgressBar(activity).getProgress() * 100;
            CameraActivity.getProgressBar(activity).stop();
            if (progress < 1000) {
                // 小于1秒取消
                ToastUtils.showToast(CameraActivity.getContext(activity), "录制时间不可小1秒");
                // The short clip's file is deleted and its path cleared, so a later
                // surface-available callback does not replay it.
                if (CameraActivity.getVideoPath(activity) != null) {
                    FileUtil.deleteFile(new File(CameraActivity.getVideoPath(activity)));
                    CameraActivity.setVideoPath(activity, null);
                }
                CameraActivity.setRecordingUi(activity, true);
            } else {
                // 大于一秒停止预览 开始合成录像
                if (CameraActivity.isActivityResumed(activity)) {
                    // Playback needs a live surface. If the activity is paused or the texture is
                    // not ready, nothing plays here. Because the video path stays set,
                    // CameraTextureListener plays the clip once the surface becomes available.
                    if (CameraActivity.getTextureView(activity) != null && CameraActivity.getTextureView(activity).isAvailable()) {
                        CameraActivity.setRecordingUi(activity, false);
                        CameraActivity.getCameraController(activity).stopPreview();
                        CameraActivity.getRecorder(activity).play(new Surface(CameraActivity.getTextureView(activity).getSurfaceTexture()),
                                CameraActivity.getVideoPath(activity));
                    }
                }
            }
        }
    }

    @Override
    public void onRecordPress(CameraProgressBar progressBar) {
        // 点击
        CameraActivity.getCameraController(activity).takePicture(CameraActivity.getPictureCallback(activity));
    }

    @Override
    public void onRecordStart(CameraProgressBar progressBar) {
        if (CameraActivity.getRecordType(activity) != 1) {
            CameraActivity.startRecord(activity, index);
        }
    }

    @Override
    public void onZoom(boolean add) {
        CameraActivity.getCameraController(activity).zoom(add);
    }

    @Override
    public void onFocus(float rawX, float rawY) {
        // 自动对焦
        if (CameraActivity.getTextureView(activity) != null) {
            LogUtils.log(CameraActivity.class.getName(), "rawX:" + rawX + " rawY:" + rawY);
            CameraActivity.getCameraView(activity).setFoucsPoint(new PointF(rawX, rawY));
        }
    }
}
