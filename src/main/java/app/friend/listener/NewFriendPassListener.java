/*
 * Handles the pass button in the new-friends list. It reads the tapped NewFriendBean from the
 * activity's adapter and asks the presenter to add the friend by ticket, using the item's
 * personalId, fromWechatId, ticket and scene. Clicks on other child views do nothing.
 */
package app.friend.listener;

import android.view.View;

import app.friend.presenter.NewFriendPresenter;

import com.brinetra.apollo.bean.NewFriendBean;
import com.brinetra.apollo.ui.friend.ui.NewFriendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class NewFriendPassListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NewFriendActivity activity;

    public NewFriendPassListener(NewFriendActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        if (view.getId() == R.id.btn_pass) {
            // The activity's adapter is used instead of the adapter parameter. A null adapter
            // throws NullPointerException.
            BaseQuickAdapter friendAdapter = NewFriendActivity.getFriendAdapter(activity);
            if (friendAdapter == null) {
                Intrinsics.throwNpe();
            }
            // position indexes the adapter's data list directly, so it must lie within that list's
            // bounds.
            NewFriendBean item = (NewFriendBean) friendAdapter.getData().get(position);
            NewFriendPresenter presenter = NewFriendActivity.getMvpPresenter(activity);
            Intrinsics.checkNotNullExpressionValue(item, "item");
            long personalId = item.getPersonalId();
            String fromWechatId = item.getFromWechatId();
            // A null fromWechatId or ticket throws here, before the presenter is called. scene is
            // passed without a check.
            Intrinsics.checkNotNullExpressionValue(fromWechatId, "item.fromWechatId");
            String ticket = item.getTicket();
            Intrinsics.checkNotNullExpressionValue(ticket, "item.ticket");
            presenter.addFriendByTicket(personalId, fromWechatId, ticket, item.getScene());
        }

    }
}
