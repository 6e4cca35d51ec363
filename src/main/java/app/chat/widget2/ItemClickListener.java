/*
 * Forwards a tap on one bubble item to the popup's callback, then closes the popup. With no
 * callback set, the tap does nothing and the popup stays open.
 */
package app.chat.widget2;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    private final BubblePopup owner;
    private final int index;

    public ItemClickListener(BubblePopup owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (null != BubblePopup.getListener(owner)) {
            // Passes the target view, the index given to show and this item's fixed position.
            BubblePopup.getListener(owner).onSelected(BubblePopup.getTargetView(owner), BubblePopup.getSelectedIndex(owner), index);
            owner.dismiss();
        }
    }
}
