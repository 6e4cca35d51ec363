/*
 * Draws the WheelView's two horizontal divider lines, at the y positions from getDividerYs, from x
 * 0 to dividerLength with the view's dividerPaint. setAlpha and setColorFilter do nothing, and
 * getOpacity reports UNKNOWN.
 */
package app.chat.widget2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.brinetra.apollo.widget.WheelView;

public class WheelDividerDrawable extends Drawable {
    public final WheelView wheelView;

    public WheelDividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // getDividerYs is called for each coordinate and must return at least two entries: the
        // first is the upper line, the second the lower.
        canvas.drawLine(0, wheelView.getDividerYs()[0], wheelView.dividerLength, wheelView.getDividerYs()[0], wheelView.dividerPaint);
        canvas.drawLine(0, wheelView.getDividerYs()[1], wheelView.dividerLength, wheelView.getDividerYs()[1], wheelView.dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
