/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): NavigationController, which keeps
 * one tab checked, follows taps, sets badges and keeps a ViewPager on the same page as the checked tab.
 */
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class NavigationController {

    private final List<BaseTabItem> items;
    private int selected = -1;
    private ViewPager viewPager;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> {
                if (index == selected) {
                    items.get(index).onRepeat();
                } else {
                    setSelect(index);
                }
            });
        }
        if (!items.isEmpty()) {
            setSelect(0);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    private void setSelect(int index) {
        if (index < 0 || index >= items.size() || index == selected) {
            return;
        }
        if (selected >= 0) {
            items.get(selected).setChecked(false);
        }
        selected = index;
        items.get(index).setChecked(true);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void setMessageNumber(int index, int number) {
        items.get(index).setMessageNumber(number);
    }

    /** Tabs and pages follow each other from now on. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        if (selected >= 0 && pager.getCurrentItem() != selected) {
            pager.setCurrentItem(selected, false);
        }
    }
}
