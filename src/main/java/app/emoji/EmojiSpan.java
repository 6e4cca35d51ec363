/*
 * Draws one emoji drawable inside text, scaled to a target height while keeping the icon's aspect
 * ratio. getDrawable loads the resource once and sets its bounds. getSize reports the resulting
 * width and rewrites the line's font metrics so the line fits the icon, and draw positions the
 * icon through the weakly held reference from getCachedDrawable. The height, width and
 * verticalOffset fields only hold their final values after the first successful getDrawable call.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.syrenor.emoji.widget.EmojiEditText;

import java.lang.ref.WeakReference;

/**
 * Image span that draws an emoji drawable scaled to the given size and centered on the text.
 */

public class EmojiSpan extends DynamicDrawableSpan
{
    public final int resourceId;
    public final float baseSize;
    public final float textSize;
    public final Context context;
    public Drawable drawable;
    public WeakReference<Drawable> cachedDrawable;
    public float height;
    public float width;
    public float verticalOffset;

    public EmojiSpan(Context context, int resourceId, float iconSize, int emojiAlignment,
                     float textSize)
    {
        super(emojiAlignment);
        this.context = context;
        this.resourceId = resourceId;
        this.baseSize = iconSize;
        this.height = iconSize;
        this.width = iconSize;
        this.textSize = textSize;
    }

    public EmojiSpan(EmojiEditText editText, int resourceId)
    {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        this.context = editText.getContext();
        this.resourceId = resourceId;
        // Base size, text size and context all come from the editor, and alignment is fixed to
        // baseline, which draw turns into vertical centering.
        this.baseSize = TagLabelProvider.getBaseSize(editText);
        this.height = baseSize;
        this.width = baseSize;
        this.textSize = editText.getTextSize();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm)
    {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null)
        {
            // center the icon on the line so it does not enlarge the line spacing
            Paint.FontMetricsInt f1 = paint.getFontMetricsInt();
            int textHeight = (f1.bottom - f1.top);
            int dh = (rect.bottom - rect.top);
            // Example: with a text height of 40 and an icon height of 48, descent is 24 - 10 = 14
            // and ascent is -(24 + 10) = -34. The line is exactly as tall as the icon, shifted up
            // by a quarter of the text height.
            int descent = dh / 2 - textHeight / 4;
            int fixedAscent = -(dh / 2 + textHeight / 4);
            fm.ascent = fixedAscent;
            fm.top = fixedAscent;
            fm.descent = descent;
            fm.bottom = descent;
        }
        // The left bound is always 0, so right equals the scaled width in pixels.
        return rect.right;
    }

    public final Drawable getCachedDrawable()
    {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null)
        {
            // The drawable field keeps a strong reference, so the weak reference filled here stays
            // valid while this span exists.
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        return cachedDrawable.get();
    }

    @Override
    public Drawable getDrawable()
    {
        if (drawable == null)
        {
            try
            {
                // Any failure here is swallowed and leaves drawable null, so the next call tries
                // the load again.
                drawable = context.getResources().getDrawable(resourceId);
                height = baseSize;
                // Keeps the aspect ratio: a base size of 48 with a 64 by 32 intrinsic size gives a
                // width of 96.
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // A text size of 40 and a height of 48 give an offset of -4, so the bounds run
                // from -4 to 44 and the icon sits centered on the text size.
                verticalOffset = (textSize - height) / 2;
                drawable.setBounds(0, (int) verticalOffset, (int) width, (int) (verticalOffset + height));
            }
            catch (Exception ignored)
            {
            }
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint)
    {
        Drawable b = getCachedDrawable();
        // save and restore confine the translate to this one icon, so later spans draw at their
        // own positions.
        canvas.save();

        // By default, the bottom of the bounds meets the bottom of the line.
        float transY = bottom - b.getBounds().bottom;
        // baseline alignment draws the icon vertically centered in the line
        if (mVerticalAlignment == ALIGN_BASELINE)
            transY = top + (bottom - top) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2 - verticalOffset;
        // Example: top 0, bottom 60 and bounds -4 to 44 give transY = 30 - 24 + 4 = 10, so the
        // icon covers 6 to 54, centered on 30; subtracting verticalOffset cancels the offset built
        // into the bounds.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
