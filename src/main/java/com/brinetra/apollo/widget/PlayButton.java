/*
 * Draws a round play button. It shows a circle outline with a play triangle or, while progress is
 * running, a filled pie sector growing clockwise from the top. All geometry is built in
 * onSizeChanged, so onDraw depends on a size having been set. setProgress moves the state on,
 * fires the completion listener once progress reaches max, and requests a redraw.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 语音播放按钮
 *
 */
public class PlayButton extends View {
    public Path trianglePath;
    public Paint strokePaint;
    public Paint fillPaint;
    public RectF arcRect;
    public int width;
    public int height;
    public int progress;
    public int max = 100;
    public int strokeWidth;
    public int radius;
    public int innerRadius;
    public PlayState state = PlayState.PRE_START;
    public OnCompleteListener progressClickListener;

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        initAttrs(context, attrs, defStyleAttr);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    public final void initPaints() {
        // 1sp converted to pixels and truncated to an int; at a scale factor of 3 this is 3
        // pixels.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reset on every draw because the triangle branch below switches this shared paint to
        // FILL.
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 2, height / 2, radius, strokePaint);
        if (state == PlayState.RUNNING) {
            // The sweep is progress over max times 360, starting at -90 so it begins at the top;
            // 25 of 100 sweeps 90 degrees, and the 1f keeps the division from being integer.
            canvas.drawArc(arcRect, -90, 1f * progress / max * 360, true, fillPaint);
        } else {
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // For a 100x100 view with strokeWidth 3, radius is 47 and innerRadius 41, so arcRect spans
        // 9 to 91 on both axes. len is 15, and the triangle runs from (43,35) to (72,50) to
        // (43,65), pointing right.
        radius = Math.min(w, h) / 2 - strokeWidth;
        innerRadius = radius - strokeWidth * 2;
        arcRect = new RectF(width / 2 - innerRadius, height / 2 - innerRadius,
                width / 2 + innerRadius, height / 2 + innerRadius);
        int len = radius / 3;
        trianglePath = new Path();
        trianglePath.moveTo(width / 2 - len / 2, height / 2 - len);
        trianglePath.lineTo(width / 2 + len + len / 2, height / 2);
        trianglePath.lineTo(width / 2 - len / 2, height / 2 + len);
        trianglePath.close();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnProgressClickListener(OnCompleteListener progressClickListener) {
        this.progressClickListener = progressClickListener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Any call, even with progress 0, switches to RUNNING so the sector is drawn.
        if (state != PlayState.RUNNING) {
            state = PlayState.RUNNING;
        }
        // Reaching or passing max switches to COMPLETELY, which draws the triangle again, and
        // calls onComplete on every such call.
        if (this.progress >= max) {
            state = PlayState.COMPLETELY;
            if(progressClickListener != null) {
                progressClickListener.onComplete();
            }
        }
        invalidate();
    }

    public enum PlayState{
        PRE_START,RUNNING,PAUSE,COMPLETELY
    }

    public static abstract class OnCompleteListener{
        public abstract void onComplete();
    }
}
