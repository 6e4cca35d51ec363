/*
 * Makes a short tap on this emoji text view act as a click, while longer presses still reach the
 * default text handling. A down event records the time. An up event within the long-press timeout
 * fires the click listener and is consumed. setTextIsSelectable installs
 * ParentClickDelegate.INSTANCE as that listener.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.chat.widget2.ParentClickDelegate;

import com.syrenor.emoji.widget.EmojiTextView;

public final class SelectableTextView extends EmojiTextView {
    public long lastDownTime;

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isSent = false;
        // A null event gives a null action, which skips every branch and goes to the superclass.
        Integer motionEventAction = event != null ? event.getAction() : null;
        if (motionEventAction != null && motionEventAction == MotionEvent.ACTION_DOWN) {
            this.lastDownTime = System.currentTimeMillis();
        } else {
            if (motionEventAction == null || motionEventAction != MotionEvent.ACTION_MOVE) {
                if (motionEventAction != null && motionEventAction == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - (long)this.lastDownTime < ViewConfiguration.getLongPressTimeout()) {
                        // Calls the view's own visibility callback with GONE; the view's real
                        // visibility is not changed.
                        onVisibilityChanged((View)this, View.GONE);
                        callOnClick();
                        isSent = true;
                    }
                }
            }
        }

        return isSent ? true : super.onTouchEvent(event);
    }

    @Override
    public void setTextIsSelectable(boolean selectable) {
        super.setTextIsSelectable(selectable);
        setOnClickListener(ParentClickDelegate.INSTANCE);
    }
}
