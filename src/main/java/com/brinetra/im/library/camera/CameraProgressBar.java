package com.brinetra.im.library.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The round shutter button of the camera screen with a ring that fills while a video records.
 * A short tap is a photo (onRecordPress); holding it starts a recording (onRecordStart) that
 * ends on release (onRecordEnd); sliding the finger up or down while recording zooms.
 */
public class CameraProgressBar extends View {

    public interface ProgressListener {
        void onRecordPress(CameraProgressBar progressBar);

        void onRecordStart(CameraProgressBar progressBar);

        void onRecordEnd(CameraProgressBar progressBar);

        void onZoom(boolean add);

        void onFocus(float rawX, float rawY);
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();
    public ProgressListener listener;
    public int maxProgress = 100;
    public int progress;
    public boolean recording;
    public float lastY;
    public final Runnable longPress = () -> {
        recording = true;
        invalidate();
        if (listener != null) {
            listener.onRecordStart(this);
        }
    };

    public CameraProgressBar(Context context) {
        this(context, null);
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressTouchListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Ends the recording look; the progress stays for the caller to read.
     */
    public void stop() {
        recording = false;
        removeCallbacks(longPress);
        invalidate();
    }

    public void reset() {
        stop();
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording && listener != null) {
                    float step = 20 * getResources().getDisplayMetrics().density;
                    if (Math.abs(event.getY() - lastY) > step) {
                        listener.onZoom(event.getY() < lastY);
                        lastY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (listener != null) {
                    if (recording) {
                        listener.onRecordEnd(this);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onRecordPress(this);
                    }
                }
                recording = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 5 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f - stroke * (recording ? 2 : 1), paint);
        if (maxProgress > 0 && progress > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.GREEN);
            ring.set((getWidth() - size) / 2f + stroke / 2, (getHeight() - size) / 2f + stroke / 2,
                    (getWidth() + size) / 2f - stroke / 2, (getHeight() + size) / 2f - stroke / 2);
            canvas.drawArc(ring, -90, 360f * progress / maxProgress, false, paint);
        }
    }
}
