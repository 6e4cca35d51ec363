/*
 * On a long press of a collected item, opens a BubblePopup at the pressed view with the stored
 * menu entries. The popup's choice goes to a new CollectContextMenuListener that holds this
 * listener, and through it the activity.
 */
package app.mine.listeners;

import android.content.Context;
import android.view.View;

import app.chat.widget2.BubblePopup;

import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final class CollectItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    public final CollectActivity activity;

    /**
     * Menu entries, passed unchanged to each popup this listener opens.
     */
    public final ArrayList list;

    public CollectItemLongClickListener(CollectActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        int[] location = new int[2];
        // location gets the view's left x and top y in screen pixels; for a view at x 100 that is
        // 200 wide, the popup x is 100 + 200 / 2 = 200.
        view.getLocationOnScreen(location);
        Context context = view.getContext();
        // show the popup centred horizontally above the pressed item
        new BubblePopup(context).show(view, position
                , location[0] + view.getWidth() / 2, location[1]
                , list, new CollectContextMenuListener(this));
        // Returning true marks the long press as consumed.
        return true;
    }
}
