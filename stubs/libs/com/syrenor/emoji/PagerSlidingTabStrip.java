/*
 * Stand-in for the emoji library (com.syrenor.emoji): PagerSlidingTabStrip, a row of tabs, one per page of
 * a ViewPager; the selected tab follows the page, and a tap on a tab (app.emoji.TabClickListener) turns
 * the pager to it.
 */
package com.syrenor.emoji;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.emoji.SavedStateCreator;
import app.emoji.TabClickListener;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int tabCount;
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Makes one tab per page of the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int dot = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabCount; i++) {
            View tab = new View(getContext());
            tab.setBackground(dotDrawable());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, dot / 2, dot / 2, dot / 2);
            tab.setOnClickListener(new TabClickListener(this, tab, i));
            tabsContainer.addView(tab, params);
        }
        select(pager.getCurrentItem());
    }

    private static StateListDrawable dotDrawable() {
        GradientDrawable selected = new GradientDrawable();
        selected.setShape(GradientDrawable.OVAL);
        selected.setColor(0xFF757575);
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.OVAL);
        normal.setColor(0xFFD6D6D6);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[0], normal);
        return states;
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabCount; i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    public static int getTabCount(PagerSlidingTabStrip strip) {
        return strip.tabCount;
    }

    public static LinearLayout getTabsContainer(PagerSlidingTabStrip strip) {
        return strip.tabsContainer;
    }

    public static ViewPager getPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        select(saved.currentPosition);
    }

    /** The selected tab, kept across a configuration change. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int currentPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
