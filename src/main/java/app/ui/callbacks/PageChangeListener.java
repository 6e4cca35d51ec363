package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.brinetra.apollo.ui.main.ui.MainActivity;

/**
 * Keeps the main screen's current tab and title bar in step with the pager.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The tab is made current first, because selectTab only retitles the current tab.
        activity.currentTab = position;
        activity.selectTab(position);
    }
}
