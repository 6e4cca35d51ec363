/*
 * An AppCompatTextView whose three constructors pass straight through and whose performClick
 * override only calls the superclass, so it behaves like the base view.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoWarningTextView extends AppCompatTextView {
    public NoWarningTextView(Context context) {
        super(context);
    }

    public NoWarningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoWarningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
