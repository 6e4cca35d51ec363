/*
 * Draws a solid down-pointing triangle in one colour, used as the bubble popup's arrow. Its
 * intrinsic size is the given width and height truncated to int, so an ImageView holding it
 * measures to that size.
 */
package app.chat.widget2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TriangleDrawable extends Drawable {
    private final BubblePopup owner;
    private final int color;
    private final float width;
    private final float height;

    public TriangleDrawable(BubblePopup owner, int color, float width, float height) {
        this.owner = owner;
        this.color = color;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        Path mPath = new Path();

        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);

        // The top edge runs from (0,0) to (width,0) and the apex sits at (width/2, height); for 40
        // by 20 that is (0,0), (40,0), (20,20).
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);

        mPath.lineTo(width / 2, height);

        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because everything outside the triangle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }
}
