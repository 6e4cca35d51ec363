/*
 * Handles the entry chosen in the bubble menu opened by a long press on a collected item. Type 1
 * deletes the item through the activity's presenter, type 0 stores the item on the activity and
 * opens ChooiceActivity for a result, and any other type does nothing. The activity is reached
 * through the long-click listener that built this callback.
 */
package app.mine.listeners;

import android.content.Intent;
import android.view.View;

import app.chat.presenter.CollectPresenter;
import app.util.ToastUtils;
import app.chat.widget2.BubblePopup;

import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.mine.ui.CollectActivity;

public final class CollectContextMenuListener implements BubblePopup.BubbleCallback {

    /**
     * The long-click listener that created this callback; only its activity field is read, to
     * reach the adapter, presenter and request code.
     */
    public final CollectItemLongClickListener outer;

    public CollectContextMenuListener(CollectItemLongClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean canSelect(View adapterView,
                             View contextView, int position) {
        // Every item and position may open the menu; nothing is filtered out here.
        return true;
    }

    @Override
    public void onSelected(View contextView, int contextPosition, int type) {
        if (type == 1) {
            CollectPresenter presenter = CollectActivity.presenterOf(outer.activity);
            // The item is looked up by the popup's position in the adapter's current data, so a
            // change to the list between the long press and the choice would act on a different
            // item.
            presenter.deleteCollect(((CollectBean) CollectActivity.getAdapter(outer.activity).getItem(contextPosition)).getCollectionId());
        } else if (type == 0) {
            // files of type 5 inside collections of type 49 cannot be sent
            if (((CollectBean) CollectActivity.getAdapter(outer.activity).getItem(contextPosition)).getCollectionType()
                    == 49 && ((CollectBean) CollectActivity.getAdapter(outer.activity).getItem(contextPosition)).getFile() != null && ((CollectBean) CollectActivity.getAdapter(outer.activity).getItem(contextPosition)).getFile().getType() == 5) {
                // The blocked item only gets a toast, and the method returns before anything is
                // stored or launched.
                ToastUtils.showToast(outer.activity,"此消息不支持发送");
                return;
            }
            // The chosen item is stored on the activity before the chooser starts, so it is held
            // there while ChooiceActivity is open and its result returns under the activity's
            // request code.
            CollectActivity.setCollectBean(outer.activity, (CollectBean) CollectActivity.getAdapter(outer.activity).getItem(contextPosition));
            Intent intent = new Intent();
            intent.setClass(outer.activity, ChooiceActivity.class);
            intent.putExtra("choose_type", 0);
            outer.activity.startActivityForResult(intent, CollectActivity.getRequestCode(outer.activity));
        }
    }
}
