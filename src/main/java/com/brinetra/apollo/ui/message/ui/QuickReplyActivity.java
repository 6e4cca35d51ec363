/*
 * Shows three tabs of QuickReplyFragment pages in a ViewPager tied to a SmartTabLayout. Each page
 * gets its own "type" argument. updateTabStyle keeps the bold text and visible indicator on one
 * tab and records that tab in currentTab. Swipes reach it through the page-change listener, and
 * tab clicks go through QuickReplyTabListener. findCachedView memoizes findViewById results by id
 * for the tab strip lookups.
 */
package com.brinetra.apollo.ui.message.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.message.callback.QuickReplyTabListener;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.wechatgj.app.R;

import java.util.HashMap;

public final class QuickReplyActivity extends BaseToolBarActivity {
    public static final Companion Companion = new Companion();
    /**
     * Index of the tab currently styled as selected. It starts at 0, so the first
     * updateTabStyle(0) call resets tab 0 and then restyles it as selected.
     */
    public int currentTab;
    public HashMap cachedViews;

    /**
     * Static bridge that the anonymous page-change listener calls to restyle the selected tab.
     */
    public static final void onTabSelected(QuickReplyActivity activity, int it) {
        activity.updateTabStyle(it);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_reply;
    }


    @Override
    public int getTitleResId() {
        return R.string.quick_reply;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        this.setToolbarTitle("");
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        // A limit of 3 retains up to three pages on each side of the current one. With only three
        // pages, every fragment stays alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        Bundle personalArgs = new Bundle();
        // The pages' bundles carry type 1, 4 and 2 in tab order 0, 1 and 2. None sets
        // "enable_select", so QuickReplyFragment reads false for it.
        personalArgs.putInt("type", 1);
        Bundle departmentArgs = new Bundle();
        departmentArgs.putInt("type", 4);
        Bundle publicArgs = new Bundle();
        publicArgs.putInt("type", 2);
        pages.add(FragmentPagerItem.of("个人快捷语", QuickReplyFragment.class, personalArgs));
        pages.add(FragmentPagerItem.of("部门快捷语", QuickReplyFragment.class, departmentArgs));
        pages.add(FragmentPagerItem.of("公共快捷语", QuickReplyFragment.class, publicArgs));
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(this.getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).setViewPager(viewPager);
        this.updateTabStyle(0);
        ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).setOnTabClickListener(new QuickReplyTabListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                QuickReplyActivity.onTabSelected(QuickReplyActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * 取消上一个标签的选中样式，并将新标签显示为选中
     */
    public final void updateTabStyle(int it) {
        // The previous tab is read through currentTab before the field is overwritten on the last
        // line. Every tab view must contain custom_tab_text as a TextView and an indicators child.
        View previousText = ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).getTabAt(this.currentTab).findViewById(R.id.custom_tab_text);
        ((TextView) previousText).setTypeface(Typeface.DEFAULT);
        View currentText = ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).getTabAt(it).findViewById(R.id.custom_tab_text);
        ((TextView) currentText).setTypeface(Typeface.DEFAULT_BOLD);
        View previousIndicator = ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).getTabAt(this.currentTab).findViewById(R.id.indicators);
        previousIndicator.setVisibility(View.GONE);
        View currentIndicator = ((SmartTabLayout) this.findCachedView(com.brinetra.apollo.R.id.tab_host)).getTabAt(it).findViewById(R.id.indicators);
        currentIndicator.setVisibility(View.VISIBLE);
        // For example, moving from tab 0 to tab 2 un-bolds tab 0, hides its indicator, bolds tab
        // 2, shows its indicator, and then stores 2. If it equals currentTab, the same tab is
        // reset and then restored, so it ends up selected.
        this.currentTab = it;
    }

    /**
     * The map is created on first use and keyed by the boxed id. A null lookup result cannot be
     * told apart from an absent key, so an id with no view is searched again on every call.
     */
    public View findCachedView(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
