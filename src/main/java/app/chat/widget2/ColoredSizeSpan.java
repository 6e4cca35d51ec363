/*
 * Draws a run of text with its own text size and color in place of the surrounding style, as an
 * Android replacement span. Both getSize and draw build a fresh paint from the host paint through
 * createTextPaint, so the measured width and the drawn glyphs always use the same size and color.
 */
package app.chat.widget2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.brinetra.apollo.BrineTraApplication;

public class ColoredSizeSpan extends ReplacementSpan {
    public float textSize;
    /**
     * A color resource id rather than an ARGB value, because createTextPaint resolves it through
     * ContextCompat.getColor.
     */
    public int color;

    public ColoredSizeSpan(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    public final TextPaint createTextPaint(Paint paint) {
        TextPaint tp = new TextPaint(paint);
        tp.setTextSize(textSize);
        // The color is resolved against the application context on every call, so no view context
        // is needed.
        tp.setColor(ContextCompat.getColor(BrineTraApplication.getContext(), this.color));
        return tp;
    }

    /**
     * 重写需要完成的绘制
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint tp = createTextPaint(paint);
        Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        int mDescent = tp.getFontMetricsInt().descent;
        // transY is the gap between the baseline and the line bottom, after the descent is taken
        // off.
        int transY = bottom - y - mDescent;
        //draw the value of the Span
        canvas.drawText(charSequence.toString(), x, y - (fmi.ascent + fmi.descent + y + y) / 2 + (bottom + top) / 2 - transY, tp);
    }

    /**
     * 重写getSize方法
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint tp = createTextPaint(paint);
        // The width is truncated to an int. fm is left untouched, so the line height is not
        // changed for the new text size.
        return (int) tp.measureText(charSequence.toString());
    }
}
