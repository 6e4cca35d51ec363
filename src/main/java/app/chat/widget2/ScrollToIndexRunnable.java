/*
 * Scrolls a WheelView so that item index sits at scroll offset index × itemHeight. For example,
 * index 3 with itemHeight 40 scrolls to y 120.
 */
package app.chat.widget2;

import com.brinetra.apollo.widget.WheelView;

/**
 * 滚动到指定位置
 */
public class ScrollToIndexRunnable implements Runnable {
    public final WheelView wheelView;
    public final int index;

    public ScrollToIndexRunnable(WheelView wheelView, int index) {
        this.wheelView = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        this.wheelView.smoothScrollTo(0, this.index * this.wheelView.itemHeight);
    }
}
