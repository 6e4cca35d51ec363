/*
 * Checks, each time it runs, whether a WheelView has stopped scrolling by comparing the current
 * scrollY with lastScrollY from the previous check. While the wheel is still moving, it records
 * the new position and re-posts the view's snapRunnable after snapDelay. Once the wheel is still,
 * it selects the item directly or posts SnapUpRunnable or SnapDownRunnable to align to the nearest
 * boundary.
 */
package app.chat.widget2;

import com.brinetra.apollo.widget.WheelView;

public class WheelSnapChecker implements Runnable {
    public final WheelView wheelView;

    public WheelSnapChecker(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        int scrollY = wheelView.getScrollY();
        int offset = wheelView.lastScrollY - scrollY;
        // An offset of 0 means the wheel has not moved since the last check.
        if (offset == 0) {
            int mod = wheelView.lastScrollY % wheelView.itemHeight;
            int position = wheelView.lastScrollY / wheelView.itemHeight;
            // Worked example with itemHeight 40: lastScrollY 120 gives mod 0 and selects 3 +
            // indexOffset. 130 gives mod 10 and snaps down, 150 gives mod 30 and snaps up, and
            // exactly 20 snaps down.
            if (mod == 0) {//停下的时候刚好位于某个item处位于中间的位置
                wheelView.selectedIndex = position + wheelView.indexOffset;
                wheelView.notifyItemSelected();
            } else if (mod > wheelView.itemHeight / 2) {//超过了item高度一半
                wheelView.post(new SnapUpRunnable(this, mod, position));
            } else {//不到item高度一半
                wheelView.post(new SnapDownRunnable(this, mod, position));
            }
        } else {
            wheelView.lastScrollY = wheelView.getScrollY();
            // This re-posts wheelView.snapRunnable, not this instance, so the loop depends on that
            // field.
            wheelView.postDelayed(wheelView.snapRunnable, wheelView.snapDelay);
        }
    }
}
