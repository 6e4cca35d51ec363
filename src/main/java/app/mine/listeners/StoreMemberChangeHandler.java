/*
 * On a StoreMemberEvent, refreshes the store activity's title and then replaces the list with the
 * event's members. If the activity has no adapter yet, only the title is refreshed.
 */
package app.mine.listeners;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.StoreMemberEvent;
import com.brinetra.apollo.ui.mine.ui.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class StoreMemberChangeHandler extends SafeObserver<StoreMemberEvent> {
    public final StoreActivity activity;

    public StoreMemberChangeHandler(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(StoreMemberEvent sourceChangeEvent) {
        StoreActivity.refreshTitleFrom(activity);
        BaseQuickAdapter<FriendBean, BaseViewHolder> adapter = activity.getAdapter();
        if (adapter != null) {
            // replaceData swaps in the whole member list, so rows that aren't in the event are
            // removed.
            adapter.replaceData(sourceChangeEvent.getMembers());
        }
    }
}
