/*
 * Handles taps on child views inside store list rows. After a throttle check, a tap on the moment
 * icon opens MomentsActivity for that row's friend, and taps on any other child view do nothing.
 */
package app.mine.listeners;

import android.content.Intent;
import android.view.View;

import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.MomentsQuery;
import com.brinetra.apollo.ui.mine.ui.StoreActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public final class StoreItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final StoreActivity activity;

    public StoreItemChildClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickThrottle reports that this view should be throttled, the tap is dropped before
        // any other work.
        if (ClickThrottle.shouldThrottle(view)) {
            return;
        }
        if (view.getId() == R.id.iv_moment) {
            // The row is read from the activity's adapter rather than the adapter argument.
            BaseQuickAdapter<FriendBean, BaseViewHolder> adapter2 = activity.getAdapter();
            FriendBean friendBean = adapter2 != null ? adapter2.getItem(position) : null;
            Intent intent = new Intent(activity, MomentsActivity.class);
            intent.putExtra("data", friendBean);
            // The query is built from the row's personal id, the literal 1, its friends id, its
            // wechatId value and false, in that order.
            MomentsQuery query = new MomentsQuery(friendBean.getPersonalId(), 1, friendBean.getFriendsId(), friendBean.getWechatId(), false);
            // The same FriendBean is sent under both data and moments_data, with the query under
            // extra_data.
            intent.putExtra("extra_data", query);
            intent.putExtra("moments_data", friendBean);
            activity.startActivity(intent);
        }
    }
}
