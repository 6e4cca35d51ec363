/*
 * Handles taps on ClickableSpans in its own text. For spannable text, down, up and cancel events
 * are mapped to a character offset. If a span covers it, down selects the span's range and greys
 * the background, up runs the span's onClick, and the event is consumed. Without a span, only the
 * background is toggled and the default handling runs; other actions and plain text go straight to
 * the superclass.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

import com.syrenor.emoji.widget.EmojiTextView;
import com.wechatgj.app.R;

public class TextViewWithClickSpan extends EmojiTextView {
    public TextViewWithClickSpan(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = this.getText();
        if (!(text instanceof Spannable)) {
            return super.onTouchEvent(event);
        } else {
            Spannable span = (Spannable) text;
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL) {
                return super.onTouchEvent(event);
            } else {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll; a tap at x 60 with left padding 10 and scroll 20 becomes x 70.
                x -= this.getTotalPaddingLeft();
                y -= this.getTotalPaddingTop();
                x += this.getScrollX();
                y += this.getScrollY();
                Layout layout = this.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, (float) x);
                // With equal start and end, getSpans returns the spans that start at, end at or
                // cover that one offset.
                ClickableSpan[] links = span.getSpans(off, off, ClickableSpan.class);
                if (links.length == 0) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        setBackgroundResource(R.color.tans);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        setBackgroundResource(R.color.color_cccccc);
                    }
                    return super.onTouchEvent(event);
                } else {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Fires on UP only, and only the first span at the offset is
                        // used.
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(this);
                        }
                        setBackgroundResource(R.color.tans);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // While the finger is down, the whole range of the first span is selected.
                        Selection.setSelection(span,
                                span.getSpanStart(links[0]),
                                span.getSpanEnd(links[0]));
                        setBackgroundResource(R.color.color_cccccc);
                    }
                    // Returning true without calling the superclass keeps its own click and
                    // long-press handling out of link taps.
                    return true;
                }
            }
        }
    }
}
