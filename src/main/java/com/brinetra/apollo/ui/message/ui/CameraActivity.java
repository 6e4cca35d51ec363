/*
 * Full-screen capture screen that previews the camera on a TextureView through CameraController,
 * records video with a 100 ms tick timer, takes photos through pictureCallback and plays a
 * finished recording back through VideoPlayer. photoPath and videoPath hold the current capture: a
 * non-null path means there is a result to show, and cancelCapture discards it and returns to
 * preview. Pausing releases the camera and player and deletes any recording still in progress.
 * Resuming either replays a kept video or restarts the preview, or waits for surfaceListener until
 * the surface exists. The static accessors at the end let the separate listener, observer and
 * callback objects reach one instance's fields and operations. The choice button ends the screen
 * and returns both paths as "photo" and "video" extras.
 */
package com.brinetra.apollo.ui.message.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.message.callback.CameraLaunchObserver;
import app.message.callback.CameraProgressListener;
import app.message.callback.CameraViewListener;
import app.message.callback.CameraTextureListener;
import app.message.callback.PhotoTakenCallback;
import app.message.callback.RecordTimerObserver;
import app.util.ToastUtils;
import app.core.im.media.player.CameraController;
import c.a.b.a.player.FileUtil;
import c.a.b.a.player.VideoPlayer;

import com.brinetra.im.library.camera.CameraProgressBar;
import com.brinetra.im.library.camera.CameraView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    /**
     * Static, so every instance shares it; initData overwrites it from the intent before the value
     * is used.
     */
    public static int maxVideoLength = 15000;

    public TextureView textureView;
    public CameraView cameraView;
    public CameraProgressBar progressBar;
    public RelativeLayout cameraLayout;
    public ImageView closeButton;
    public ImageView choiceButton;
    public ImageView facingButton;
    public TextView flashButton;

    public String photoPath;
    public String videoPath;
    /**
     * True only between startRecord's successful start and stopRecord; onPause and cancelCapture
     * read it to tell a recording in progress, whose file they delete, from a finished one.
     */
    public boolean recording;
    /**
     * Tracks the lifecycle between onResume and onPause, so code running later can check whether
     * the screen is still in the foreground.
     */
    public boolean resumed;
    public CameraController cameraController;
    public VideoPlayer recorder;
    public Disposable pendingDisposable;
    public Disposable recordDisposable;
    public int recordType;

    public TextureView.SurfaceTextureListener surfaceListener = new CameraTextureListener(this);

    public Camera.PictureCallback pictureCallback = new PhotoTakenCallback(this);

    @Override
    public void onBackPressed() {
        // A first back press only discards the current photo or video and returns to preview, and
        // the screen closes only when there is nothing left to discard.
        if (cancelCapture()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (cancelCapture()) return;
                finish();
                break;
            case R.id.iv_facing:
                // The surface and its size are passed so the controller can restart the preview on
                // the other camera.
                cameraController.switchCamera(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                break;
            case R.id.tv_flash:
                cameraController.toggleFlash(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                // Relabels the button from the mode the controller reports after toggling.
                updateFlashButton();
                break;
            case R.id.iv_choice:
                // Either path may be null, for example when only a photo was taken.
                Intent intent = new Intent();
                Bundle bundle =new Bundle();
                bundle.putString("photo", photoPath);
                bundle.putString("video", videoPath);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this and the fullscreen
        // flag come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_camera);

        // initViews must run first because initData sets visibility on and attaches listeners to
        // the views it looks up.
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        cameraView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        resumed = false;
        // An unfinished recording can't be resumed, so it is stopped, its timer is cancelled, the
        // progress is reset and the partial file is deleted; videoPath is cleared so onResume goes
        // back to preview.
        if (recording) {
            stopRecord();
            if (recordDisposable != null && !recordDisposable.isDisposed()) {
                recordDisposable.dispose();
            }
            progressBar.reset();
            FileUtil.deleteFile(new File(videoPath));
            videoPath = null;
        }
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        // A photo that was taken is dropped on pause, while a finished video keeps its path and is
        // replayed on resume.
        photoPath = null;
        // Both the camera and the player are released here, so onResume must reopen one of them
        // through startPreview or recorder.play.
        cameraController.releaseCamera();
        recorder.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Any recording was already stopped in onPause, so the screen always resumes in a
        // non-recording state.
        recording = false;
        if (textureView.isAvailable()) {
            // A non-null path here can only be a finished recording, so the screen shows review
            // mode and loops the video onto the texture instead of opening the camera.
            if (videoPath != null) {
                setRecordingUi(false);
                recorder.play(new Surface(textureView.getSurfaceTexture()), videoPath);
            } else {
                startPreview(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
            }
        } else {
            // The surface isn't ready yet, so the listener takes over once it becomes available.
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    /**
     * 取消拍摄
     */
    public final boolean cancelCapture() {
        // Returns true when a capture was discarded and false when there was none, which callers
        // use to decide whether to finish. A video takes priority over a photo.
        if (videoPath != null) {
            // A recording in progress is stopped through the camera, but a finished one is only
            // being played, so only the player needs releasing.
            if (recording) {
                stopRecord();
                if (recordDisposable != null && !recordDisposable.isDisposed()) {
                    recordDisposable.dispose();
                }
                progressBar.reset();
                FileUtil.deleteFile(new File(videoPath));
                videoPath = null;
                // The preview restarts only if the surface still exists; otherwise onResume or the
                // surface listener starts it later.
                if (textureView != null && textureView.isAvailable()) {
                    startPreview(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                }
            } else {
                recorder.release();
                FileUtil.deleteFile(new File(videoPath));
                videoPath = null;
                if (textureView != null && textureView.isAvailable()) {
                    startPreview(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
                }
            }
            return true;
        } else if (photoPath != null) {
            photoPath = null;
            // A photo has no file path to delete here, so the controller is asked to drop it, and
            // the UI returns to capture mode.
            cameraController.discardPhoto();
            setRecordingUi(true);
            return true;
        }
        return false;
    }

    public void initData() {
        cameraController = CameraController.getInstance(getApplication());
        recorder = VideoPlayer.getInstance(getApplication());
        // Flash starts in mode 0, which updateFlashButton labels as automatic.
        cameraController.setFlashMode(0);

        // The extra is a length in seconds and one extra second is added, so the default of 15
        // gives (15 + 1) * 1000 = 16000 ms.
        maxVideoLength = (getIntent().getIntExtra("max_video_length", 15) + 1) * 1000;
        recordType = getIntent().getIntExtra("record_type", 0);

        // The flash button stays hidden even though its label is set and cameraLayout can still be
        // shown when a flash exists.
        flashButton.setVisibility(View.GONE);
        updateFlashButton();
        facingButton.setVisibility(cameraController.hasMultipleCameras() ? View.VISIBLE : View.GONE);
        cameraLayout.setVisibility(cameraController.hasFlash() || cameraController.hasMultipleCameras() ? View.VISIBLE : View.GONE);

        // Progress counts 100 ms ticks, so 16000 ms becomes 160 steps; the same count is handed to
        // the progress listener as the recording length.
        int timeEnd = maxVideoLength / 100;
        progressBar.setMaxProgress(timeEnd);
        progressBar.setOnProgressTouchListener(new CameraProgressListener(this, timeEnd));
        cameraView.setOnViewTouchListener(new CameraViewListener(this));
    }

    public final void initViews() {
        textureView = findViewById(R.id.mTextureView);
        cameraView = findViewById(R.id.mCameraView);
        progressBar = findViewById(R.id.mProgressbar);
        cameraLayout = findViewById(R.id.rl_camera);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        choiceButton = findViewById(R.id.iv_choice);
        choiceButton.setOnClickListener(this);

        facingButton = findViewById(R.id.iv_facing);
        facingButton.setOnClickListener(this);

        flashButton = findViewById(R.id.tv_flash);
        flashButton.setOnClickListener(this);
    }

    public final void updateFlashButton() {
        // Modes 0 and 1 (automatic and on) mark the button selected and mode 2 (off) clears it;
        // other values leave it unchanged.
        switch (cameraController.getFlashMode()) {
            case 0:
                flashButton.setSelected(true);
                flashButton.setText("自动");
                break;
            case 1:
                flashButton.setSelected(true);
                flashButton.setText("开启");
                break;
            case 2:
                flashButton.setSelected(false);
                flashButton.setText("关闭");
                break;
            default:
                break;
        }
    }

    public final void stopRecord() {
        cameraController.stopRecording();
        recording = false;
    }

    /**
     * true puts the screen in capture mode and false in review mode, which hides the progress bar
     * and camera controls and shows the choice button.
     */
    public final void setRecordingUi(boolean recoding) {
        if (recoding) {
            progressBar.setVisibility(View.VISIBLE);
            choiceButton.setVisibility(View.INVISIBLE);
            cameraLayout.setVisibility(cameraController.hasFlash() || cameraController.hasMultipleCameras() ? View.VISIBLE : View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            choiceButton.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests audio, storage and camera permissions together, and hands the result, with the
     * capture type, time limit and request code, to CameraLaunchObserver.
     */
    public static void requestPermissions(final FragmentActivity context, int type, int time,
                                          final int recordCode) {
        RxPermissions rxPermissions = new RxPermissions(context);
        Observer observer = new CameraLaunchObserver(context, type, time, recordCode);
        rxPermissions.request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(observer);
    }

    public final void startPreview(SurfaceTexture surface, int width, int height) {
        setRecordingUi(true);
        // A RuntimeException from opening the camera is shown as a "no permission" toast, and the
        // screen is left in capture mode without a preview.
        try {
            cameraController.startPreview(surface, width, height);
        } catch (RuntimeException e) {
            ToastUtils.showToast(context, "没有权限...");
        }

    }

    public final void startRecord(int videoLength) {
        try {
            // videoPath is set before recording starts, so if startRecording throws, the path is
            // already set although recording stays false.
            videoPath = FileUtil.createVideoPath(context);
            cameraController.startRecording(videoPath);
            recording = true;
            long timeStep = 100L;
            int time = videoLength;
            // Emits one tick every 100 ms on the main thread and completes after videoLength
            // ticks, so 160 ticks last about 16 seconds; RecordTimerObserver reacts to each tick.
            Observable observable = Observable.interval(timeStep, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).take(time);
            Observer observer = new RecordTimerObserver(this);

            observable.subscribe(observer);
        } catch (Exception e) {
            ToastUtils.showToast(context, "没有权限...");
        }
    }

    /**
     * Static accessors and forwarders below let helper objects built with this activity read and
     * change its private state and call its operations without direct field access.
     */
    public static CameraController getCameraController(CameraActivity a) {
        return a.cameraController;
    }

    public static VideoPlayer getRecorder(CameraActivity a) {
        return a.recorder;
    }

    public static String getVideoPath(CameraActivity a) {
        return a.videoPath;
    }

    public static void setVideoPath(CameraActivity a, String path) {
        a.videoPath = path;
    }

    public static String getPhotoPath(CameraActivity a) {
        return a.photoPath;
    }

    public static void setPhotoPath(CameraActivity a, String path) {
        a.photoPath = path;
    }

    public static CameraProgressBar getProgressBar(CameraActivity a) {
        return a.progressBar;
    }

    public static TextureView getTextureView(CameraActivity a) {
        return a.textureView;
    }

    public static CameraView getCameraView(CameraActivity a) {
        return a.cameraView;
    }

    public static ImageView getChoiceButton(CameraActivity a) {
        return a.choiceButton;
    }

    public static Camera.PictureCallback getPictureCallback(CameraActivity a) {
        return a.pictureCallback;
    }

    public static int getRecordType(CameraActivity a) {
        return a.recordType;
    }

    public static void setPendingDisposable(CameraActivity a, Disposable d) {
        a.pendingDisposable = d;
    }

    public static Disposable getRecordDisposable(CameraActivity a) {
        return a.recordDisposable;
    }

    public static void setRecordDisposable(CameraActivity a, Disposable d) {
        a.recordDisposable = d;
    }

    public static boolean isActivityResumed(CameraActivity a) {
        return a.resumed;
    }

    public static Context getContext(CameraActivity a) {
        return a.context;
    }

    public static void stopRecordFromActivity(CameraActivity a) {
        a.stopRecord();
    }

    public static void setRecordingUi(CameraActivity a, boolean recording) {
        a.setRecordingUi(recording);
    }

    public static void startPreview(CameraActivity a, SurfaceTexture surface, int width, int height) {
        a.startPreview(surface, width, height);
    }

    public static void startRecord(CameraActivity a, int videoLength) {
        a.startRecord(videoLength);
    }
}
