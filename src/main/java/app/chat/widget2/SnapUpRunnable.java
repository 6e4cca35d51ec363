/*
 * Posted by WheelSnapChecker when the wheel stops more than half an item past a boundary. It
 * scrolls forward to the next boundary and selects the item after index.
 */
package app.chat.widget2;

public class SnapUpRunnable implements Runnable {
    public final WheelSnapChecker owner;
    public final int offset;
    public final int index;

    public SnapUpRunnable(WheelSnapChecker holder, int offset, int index) {
        this.owner = holder;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // Worked example: with lastScrollY 150 and itemHeight 40, offset is 30 and index is 3. The
        // target is 150 − 30 + 40 = 160, and the selection becomes 4 + indexOffset.
        owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - offset + owner.wheelView.itemHeight);
        owner.wheelView.selectedIndex = index + owner.wheelView.indexOffset + 1;
        owner.wheelView.notifyItemSelected();
    }
}
