/*
 * Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): PageNavigationView, the tab bar view;
 * custom() collects tab items, and build() lays them out in a row (or a column) and returns the controller.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /** Collects the tabs of a navigation bar. */
    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();
        private boolean vertical;

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /** Lays the tabs out top to bottom instead of left to right. */
        public CustomBuilder enableVerticalLayout() {
            vertical = true;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            LinearLayout container = new LinearLayout(getContext());
            container.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (BaseTabItem item : items) {
                LinearLayout.LayoutParams params = vertical
                        ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                container.addView(item, params);
            }
            return new NavigationController(items);
        }
    }
}
