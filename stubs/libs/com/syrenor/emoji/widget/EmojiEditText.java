/*
 * Stand-in for the emoji library (com.syrenor.emoji): EmojiEditText, an EditText whose typed or pasted
 * emoji names get their icons (app.emoji.EmojiTextWatcher).
 */
package com.syrenor.emoji.widget;

import android.content.Context;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.emoji.EmojiLookup;
import app.emoji.EmojiTextWatcher;

public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EmojiLookup.init(context);
        new EmojiTextWatcher(DynamicDrawableSpan.ALIGN_BASELINE).attach(this);
    }
}
