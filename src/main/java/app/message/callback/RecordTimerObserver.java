/*
 * Drives a video recording's progress bar from a timer stream. Each tick raises progress by one.
 * Completion stops recording, and when the activity is resumed and its texture is ready, it also
 * stops the preview and plays the recorded file.
 */
package app.message.callback;

import android.view.Surface;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecordTimerObserver implements Observer<Long> {

    public final CameraActivity activity;

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable is stored so CameraProgressListener.onRecordEnd can cancel the timer on
        // an early release. Once it is disposed, onComplete here does not run.
        CameraActivity.setRecordDisposable(activity, d);
    }

    @Override
    public void onNext(Long aLong) {
        CameraActivity.getProgressBar(activity).setProgress(CameraActivity.getProgressBar(activity).getProgress() + 1);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        CameraActivity.stopRecordFromActivity(activity);
        CameraActivity.getProgressBar(activity).stop();
        // 停止预览 开始合成录像
        if (CameraActivity.isActivityResumed(activity)) {
            if (CameraActivity.getTextureView(activity) != null && CameraActivity.getTextureView(activity).isAvailable()) {
                CameraActivity.setRecordingUi(activity, false);
                CameraActivity.getCameraController(activity).stopPreview();
                CameraActivity.getRecorder(activity).play(new Surface(CameraActivity.getTextureView(activity).getSurfaceTexture()),
                        CameraActivity.getVideoPath(activity));
            }
        }
    }

    public RecordTimerObserver(CameraActivity activity) {
        this.activity = activity;
    }
}
