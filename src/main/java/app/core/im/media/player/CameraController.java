package app.core.im.media.player;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Owns the device camera for the camera screen: opens it on a preview surface, switches between
 * the back and the front camera, sets the flash (0 auto, 1 on, 2 off), focuses on a touched point,
 * zooms, takes pictures and records video through a MediaRecorder.
 */
@SuppressWarnings("deprecation")
public class CameraController {

    public static volatile CameraController instance;

    public final Application application;
    public Camera camera;
    public MediaRecorder mediaRecorder;
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public int flashMode;
    public int previewWidth;
    public int previewHeight;

    public CameraController(Application application) {
        this.application = application;
    }

    public static CameraController getInstance(Application application) {
        if (instance == null) {
            synchronized (CameraController.class) {
                if (instance == null) {
                    instance = new CameraController(application);
                }
            }
        }
        return instance;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        applyFlash();
    }

    public boolean hasFlash() {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_ON);
    }

    public boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * Opens the current camera (once) and shows its preview on surface.
     */
    public void startPreview(SurfaceTexture surface, int width, int height) {
        previewWidth = width;
        previewHeight = height;
        if (camera == null) {
            camera = Camera.open(cameraId);
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.setDisplayOrientation(getRotation());
        applyFlash();
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void switchCamera(SurfaceTexture surface, int width, int height) {
        releaseCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        startPreview(surface, width, height);
    }

    /**
     * Steps the flash auto, on, off, auto and restarts the preview with it.
     */
    public void toggleFlash(SurfaceTexture surface, int width, int height) {
        flashMode = (flashMode + 1) % 3;
        stopPreview();
        startPreview(surface, width, height);
    }

    public void applyFlash() {
        if (camera == null || !hasFlash()) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashMode == 0 ? Camera.Parameters.FLASH_MODE_AUTO
                : flashMode == 1 ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * Degrees the picture must be turned to stand upright on a portrait screen.
     */
    public int getRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            return 90;
        }
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - info.orientation) % 360 : info.orientation;
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    /**
     * Drops the taken picture: the preview that stopped for it runs again.
     */
    public void discardPhoto() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Focuses on the screen point (x, y) of the preview.
     */
    public void focus(float x, float y) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0 && previewWidth > 0 && previewHeight > 0) {
            int cx = (int) (x / previewWidth * 2000 - 1000);
            int cy = (int) (y / previewHeight * 2000 - 1000);
            Rect rect = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            camera.setParameters(parameters);
        }
        camera.autoFocus(null);
    }

    public static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    public void zoom(boolean add) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom() + (add ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    /**
     * Records the camera and the microphone into an MP4 file at path.
     */
    public void startRecording(String path) throws IOException {
        if (camera == null) {
            throw new IOException("camera not open");
        }
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        mediaRecorder.setOrientationHint(info.orientation);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.prepare();
        mediaRecorder.start();
    }

    public void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException ignored) {
            // stop() fails when no frame was recorded; the file is then unusable and the caller
            // drops it by its length check.
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    public void releaseCamera() {
        stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
