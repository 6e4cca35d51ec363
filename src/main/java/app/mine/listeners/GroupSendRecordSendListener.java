/*
 * Handles the send button on a group send record row by loading the friends that the record was
 * sent to. Only clicks on tv_send act. The record is taken from the activity's adapter at the
 * clicked position, and its friend ID list goes to the activity's FriendPresenter, which does the
 * loading.
 */
package app.mine.listeners;

import android.view.View;

import app.chat.presenter.FriendPresenter;

import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.List;

public final class GroupSendRecordSendListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GroupSendRecordActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        if (view.getId() == R.id.tv_send) {
            BaseQuickAdapter mAdapter = GroupSendRecordActivity.getAdapter(activity);
            if (mAdapter == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            // A null adapter or a position with no item throws NullPointerException rather than
            // ignoring the click.
            GroupSendRecordBean item = (GroupSendRecordBean) mAdapter.getItem(position);
            if (item == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            List<Long> friendIds = item.getToFriendIds();
            FriendPresenter presenter = GroupSendRecordActivity.getPresenter(activity);
            // A null ID list fails this check before it reaches the presenter.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(friendIds, "friendIds");
            presenter.loadFriendsByIds(friendIds);
        }
    }

    public GroupSendRecordSendListener(GroupSendRecordActivity groupSendRecordActivity) {
        this.activity = groupSendRecordActivity;
    }
}
