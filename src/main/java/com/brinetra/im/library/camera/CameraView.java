package com.brinetra.im.library.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer over the camera preview: a tap asks to focus there (and draws a focus square
 * for a moment), a two-finger pinch asks to zoom in or out.
 */
public class CameraView extends View {

    public interface Listener {
        void onFocus(float rawX, float rawY);

        void onZoom(boolean add);
    }

    public static final long FOCUS_SHOW_MS = 800;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Listener listener;
    public PointF focusPoint;
    public float lastSpan;
    public final Runnable hideFocus = () -> {
        focusPoint = null;
        invalidate();
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnViewTouchListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the focus square at the point (view coordinates).
     */
    public void setFoucsPoint(PointF point) {
        focusPoint = point;
        removeCallbacks(hideFocus);
        postDelayed(hideFocus, FOCUS_SHOW_MS);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    float step = 20 * getResources().getDisplayMetrics().density;
                    if (Math.abs(span - lastSpan) > step) {
                        if (listener != null) {
                            listener.onZoom(span > lastSpan);
                        }
                        lastSpan = span;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (event.getPointerCount() == 1) {
                    setFoucsPoint(new PointF(event.getX(), event.getY()));
                    if (listener != null) {
                        listener.onFocus(event.getX(), event.getY());
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusPoint != null) {
            float half = 36 * getResources().getDisplayMetrics().density;
            canvas.drawRect(focusPoint.x - half, focusPoint.y - half, focusPoint.x + half, focusPoint.y + half, paint);
        }
    }

    /**
     * Drops the listener and pending redraws when the screen goes.
     */
    public void release() {
        removeCallbacks(hideFocus);
        listener = null;
    }
}
