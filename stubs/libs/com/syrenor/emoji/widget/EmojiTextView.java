/*
 * Stand-in for the emoji library (com.syrenor.emoji): EmojiTextView, a TextView that draws the emoji
 * names in its text ("[微笑]") as their icons (app.emoji.EmojiParser / EmojiSpan).
 */
package com.syrenor.emoji.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.emoji.EmojiLookup;
import app.emoji.EmojiParser;

public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EmojiLookup.init(context);
        setText(getText());
    }

    /** Puts emoji spans on the emoji names of the text, sized to this view's text. */
    public void applyEmojiSpans(Spannable text) {
        EmojiLookup.init(getContext());
        EmojiParser.addEmojis(getContext(), text, getLineHeight(), DynamicDrawableSpan.ALIGN_BASELINE,
                (int) getTextSize());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0 || text.toString().indexOf('[') < 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        applyEmojiSpans(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
