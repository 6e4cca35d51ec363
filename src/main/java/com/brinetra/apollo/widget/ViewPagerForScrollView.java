/*
 * A ViewPager that takes its height from the current page, so it can sit inside a scrolling
 * parent. Pages are registered by position through putPageView. onMeasure measures the page at
 * mCurrentPosition with unlimited height, then measures itself at exactly that height. The pager
 * never intercepts touches, and setScrollble(false) blocks swipe paging.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ViewPagerForScrollView extends ViewPager {
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    public boolean scrollable = true;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void putPageView(View pageView, int position) {
        this.pageViews.put(position, pageView);
    }

    public int mCurrentPosition;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the number of registered pages, not their keys, with the position; pages at 0,
        // 1 and 2 with position 1 pass. When it fails, the height from the last pass is kept,
        // starting at 0.
        if (pageViews.size() > mCurrentPosition) {
            View view = pageViews.get(mCurrentPosition);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            currentHeight = view.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    public int currentHeight = 0;


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, events are consumed without reaching ViewPager, so no swipe changes the
        // page.
        return scrollable ? super.onTouchEvent(ev) : true;
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param scrollable false 不能换页， true 可以滑动换页
     */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
