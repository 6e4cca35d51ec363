/*
 * Handles child clicks in the A–Z friend list. A click on the rl_item row view, unless it is
 * throttled, opens DetailActivity and passes the tapped contact's FriendBean as the "data" extra.
 * Clicks on other child views are ignored.
 */
package app.friend.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.chat.widget2.ContactItem;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.friend.ui.FriendAZListFragment;
import com.brinetra.apollo.widget.search.SortAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class FriendItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FriendAZListFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The throttle is consulted by view id, and a click it rejects is dropped with no other
        // effect.
        if (!ClickThrottle.shouldThrottle(view.getId())) {
            if (view.getId() == R.id.rl_item) {
                Intent intent = new Intent(this.fragment.getContext(), DetailActivity.class);
                // The item is read from the fragment's own adapter, not from the adapter argument.
                // A null adapter or a null item throws NullPointerException.
                SortAdapter sortAdapter = FriendAZListFragment.getAdapter(this.fragment);
                if (sortAdapter == null) {
                    Intrinsics.throwNpe();
                }

                Object item = sortAdapter.getItem(position);
                if (item == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(item, "mAdapter!!.getItem(position)!!");
                // The cast picks the Parcelable overload of putExtra, so the FriendBean must
                // implement Parcelable or the cast throws.
                intent.putExtra("data", (Parcelable) ((ContactItem) item).getFriendBean());
                this.fragment.startActivity(intent);
            }

        }
    }

    public FriendItemClickListener(FriendAZListFragment fragment){
        this.fragment=fragment;
    }
}
