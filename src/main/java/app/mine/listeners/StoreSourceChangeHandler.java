/*
 * On a SourceChangeEvent, finds the store row whose friend has the same personal id as the event's
 * friend, copies its online status onto that row and redraws only that row. Rows are scanned in
 * order and the scan stops at the first match, so later rows with the same id keep their old
 * status; when nothing matches, nothing changes.
 */
package app.mine.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.SourceChangeEvent;
import com.brinetra.apollo.ui.mine.ui.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class StoreSourceChangeHandler extends SafeObserver<SourceChangeEvent> {
    public final StoreActivity activity;

    public StoreSourceChangeHandler(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SourceChangeEvent sourceChangeEvent) {
        BaseQuickAdapter<FriendBean, BaseViewHolder> adapter = activity.getAdapter();
        // The row count is taken once before the loop, while the adapter is read again from the
        // activity for each row.
        int adapterSize = adapter.getData().size();
        for (int i = 0; i < adapterSize; i++) {
            BaseQuickAdapter<FriendBean, BaseViewHolder> adapter1 = activity.getAdapter();
            FriendBean friend = adapter1 != null ? adapter1.getItem(i) : null;
            long personalId = friend.getPersonalId();
            FriendBean friendBean = sourceChangeEvent.getFriendBean();
            // update only the matching friend's online status
            if (personalId == friendBean.getPersonalId()) {
                FriendBean friendBean2 = sourceChangeEvent.getFriendBean();
                // Only the online status is copied; the event friend's other fields are not
                // applied to the row's item.
                friend.setOnLineStatus(friendBean2.getOnLineStatus());
                RecyclerView.Adapter<BaseViewHolder> recyclerAdapter = activity.getAdapter();
                if (recyclerAdapter != null) {
                    // notifyItemChanged(i) rebinds one row; with a match at index 3 out of ten
                    // rows, only row 3 is redrawn.
                    recyclerAdapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }
}
