/*
 * Opens DetailActivity for a tapped store row, passing that row's FriendBean under the extra
 * "data".
 */
package app.mine.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.mine.ui.StoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class StoreItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final StoreActivity activity;

    public StoreItemClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The intent is built with the row view's context but is started from the activity.
        Context context = view.getContext();
        Intent intent = new Intent(context, DetailActivity.class);
        FriendBean friendBean;
        // The adapter comes from the activity, not the callback argument; when the activity has
        // none, null is put under data and DetailActivity still starts.
        BaseQuickAdapter<FriendBean, BaseViewHolder> adapter1 = activity.getAdapter();
        if (adapter1 != null) {
            friendBean = adapter1.getItem(position);
        } else {
            friendBean = null;
        }
        intent.putExtra("data", friendBean);
        activity.startActivity(intent);
    }
}
