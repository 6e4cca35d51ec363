/*
 * Scans an EditText's text from a given position onward for bracketed names and attaches an
 * EmojiSpan over each known one. EmojiSpans already in that range are removed first, so repeated
 * calls don't stack spans. The icon size comes from the editor's base size, which is computed on
 * the first call and kept for later ones.
 */
package app.emoji;

import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces bracketed emoji names in an EditText with emoji spans.
 */

public class EmojiTextWatcher extends TextChangeWatcher
{
    /**
     * Accepts one or more ASCII letters, digits or CJK ideographs between brackets, with no length
     * limit, unlike the one-to-three-character scan in EmojiParser.
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
    public int verticalAlignment;
    public int lineHeight = -1;

    public EmojiTextWatcher(int alignment)
    {
        this.verticalAlignment = alignment;
    }

    public static Matcher getEmojiMatcher(CharSequence text)
    {
        return EMOJI_PATTERN.matcher(text);
    }

    public void applyEmojis(EditText editText, CharSequence text, int cursorStart, int cursorEnd)
    {
        // -1 marks "not yet computed"; after the first call the size is reused, even for a
        // different editor.
        lineHeight = lineHeight == -1 ? TagLabelProvider.getBaseSize(editText) : lineHeight;
        if (text instanceof Spannable)
            clearSpans((Spannable) text, cursorStart, text.length());
        int quota = 0;
        if (text instanceof Spannable)
        {
            // This counts every DynamicDrawableSpan in the whole text, including spans before
            // cursorStart; above 300, no new span is added.
            DynamicDrawableSpan[] result =
                    ((Spannable) text).getSpans(0, text.length(), DynamicDrawableSpan.class);
            quota = result.length;
            if (result.length > 300) return;
        }

        // Matching runs on the tail only, so match positions are relative to cursorStart and get
        // shifted back below.
        Matcher matcher = getEmojiMatcher(text.toString().substring(cursorStart));

        if (matcher != null)
            while (matcher.find())
            {
                int emojiId = EmojiLookup.getIconResId(matcher.group());
                // Unknown names come back as 0 from getIconResId and are skipped.
                if (emojiId > 0)
                {
                    EmojiSpan span = new EmojiSpan(editText.getContext(), emojiId, lineHeight,
                            verticalAlignment, editText.getTextSize());
                    // Spans go into editText.getText() rather than text, so text must be that
                    // editor's content for the shifted offsets to land on the right characters.
                    editText.getText().setSpan(span,
                            matcher.start() + cursorStart, matcher.end() + cursorStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Existing and new spans share one count, so the total stops once it passes
                    // 300.
                    if (++quota > 300)
                        return;
                }
            }
    }

    public void clearSpans(Spannable spannable, int start, int end)
    {
        if (start == end) return;
        // getSpans returns spans that overlap the range, so a span starting before start but
        // reaching into the range is removed too.
        EmojiSpan[] existingSpans = spannable.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < existingSpans.length; i++)
        {
            spannable.removeSpan(existingSpans[i]);
        }
    }
}
