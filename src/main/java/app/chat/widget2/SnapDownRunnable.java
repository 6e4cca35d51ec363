/*
 * Posted by WheelSnapChecker when the wheel stops at most half an item past a boundary. It scrolls
 * back to that boundary, then records and announces the selection.
 */
package app.chat.widget2;

public class SnapDownRunnable implements Runnable {
    public final WheelSnapChecker owner;
    public final int offset;
    public final int index;

    public SnapDownRunnable(WheelSnapChecker holder, int offset, int index) {
        this.owner = holder;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // Worked example: with lastScrollY 130 and itemHeight 40, offset is 10 and index is 3. The
        // wheel scrolls to 120 and selects 3 + indexOffset.
        owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - offset);
        owner.wheelView.selectedIndex = index + owner.wheelView.indexOffset;
        owner.wheelView.notifyItemSelected();
    }
}
