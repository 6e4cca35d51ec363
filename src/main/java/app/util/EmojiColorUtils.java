package app.util;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Recolours the spans already in a view's (emoji) text: its link and clickable spans take the given colour.
 */
public class EmojiColorUtils {

    public static void applyColor(TextView view, CharSequence text, @ColorRes int colorRes) {
        if (!(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        if (spanned.getSpans(0, spanned.length(), ClickableSpan.class).length > 0) {
            view.setLinkTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
