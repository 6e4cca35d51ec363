package com.brinetra.apollo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.chat.widget2.ScrollToIndexRunnable;
import app.chat.widget2.WheelDividerDrawable;
import app.chat.widget2.WheelSnapChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: shows offset * 2 + 1 rows, the middle row (between two divider lines)
 * is the selection; after a scroll it snaps to the nearest row and reports it.
 */
public class WheelView extends ScrollView {

    /**
     * Told of the selected item; selectedIndex is the item's position in the list given to setItems.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public LinearLayout views;
    /** The items with indexOffset blank rows before and after. */
    public List<String> items = new ArrayList<>();
    /** Rows shown above and below the selected one. */
    public int indexOffset = 1;
    public int displayItemCount;
    /** Index into {@link #items} (blank rows included). */
    public int selectedIndex = 1;
    public int itemHeight;
    public int lastScrollY;
    public int snapDelay = 50;
    public Runnable snapRunnable;
    public int dividerLength;
    public Paint dividerPaint;
    public int[] dividerYs;
    public OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        snapRunnable = new WheelSnapChecker(this);
    }

    public void setOffset(int offset) {
        this.indexOffset = offset;
    }

    public void setItems(List<? extends CharSequence> list) {
        items.clear();
        for (CharSequence item : list) {
            items.add(item == null ? "" : item.toString());
        }
        for (int i = 0; i < indexOffset; i++) {
            items.add(0, "");
            items.add("");
        }
        displayItemCount = indexOffset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            views.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            ViewGroup.LayoutParams lp = getLayoutParams();
            setLayoutParams(new LinearLayout.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
        }
        return tv;
    }

    /**
     * Scrolls to the item at position (in the list given to setItems).
     */
    public void setSeletion(int position) {
        selectedIndex = position + indexOffset;
        post(new ScrollToIndexRunnable(this, position));
    }

    public int getSeletedIndex() {
        return selectedIndex - indexOffset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public void notifyItemSelected() {
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex - indexOffset, items.get(selectedIndex));
        }
    }

    /**
     * Y of the two divider lines around the selected row.
     */
    public int[] getDividerYs() {
        if (dividerYs == null || dividerYs[0] != itemHeight * indexOffset) {
            dividerYs = new int[]{itemHeight * indexOffset, itemHeight * (indexOffset + 1)};
        }
        return dividerYs;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        int position = y / itemHeight + indexOffset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView child = (TextView) views.getChildAt(i);
            child.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    public void setBackground(Drawable background) {
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(Color.parseColor("#E7E7E7"));
            dividerPaint.setStrokeWidth(dp(1));
        }
        if (dividerLength == 0) {
            dividerLength = getResources().getDisplayMetrics().widthPixels;
        }
        super.setBackground(new WheelDividerDrawable(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dividerLength = w;
        setBackground(null);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(snapRunnable, snapDelay);
        }
        return super.onTouchEvent(ev);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
