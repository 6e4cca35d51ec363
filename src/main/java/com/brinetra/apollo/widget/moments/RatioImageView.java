/*
 * Image view whose height follows its width through a ratio, and which darkens its image while it
 * is pressed.
 */
package com.brinetra.apollo.widget.moments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height. Zero turns the ratio off, so normal measuring applies.
     */
    public float ratio = 0.0f;
    public RatioImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpec2 = heightMeasureSpec;
        if (this.ratio != 0.0f) {
            // For example, a width of 300 with a ratio of 1.5 gives a height spec of 200, which
            // replaces the height the parent offered.
            heightMeasureSpec2 = MeasureSpec.makeMeasureSpec((int) (((float) widthSize) / this.ratio), 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so the grey multiply tint
                    // does not darken other views that share the drawable.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable2 = getDrawable();
                if (drawable2 != null) {
                    // Up and cancel both clear the tint, so a cancelled press still restores the
                    // image.
                    drawable2.mutate().clearColorFilter();
                    break;
                }
                break;
        }
        // Passing the event on to the superclass keeps the normal click and long-click handling.
        return super.onTouchEvent(event);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
