/*
 * Handles child-view clicks in the GroupSendActivity message list and offers to resend a message
 * when its status view is tapped. Clicks that ClickThrottle rejects are dropped. Confirming the
 * dialog hands this listener and the position to GroupSendResendConfirmListener.
 */
package app.mine.listeners;

import android.view.View;

import app.util.DialogUtils;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.ui.mine.ui.GroupSendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public final class GroupSendChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GroupSendActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks rejected by the throttle return before the view id is checked or any dialog is
        // shown.
        if (ClickThrottle.shouldThrottle(view))
            return;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        if (view.getId() == R.id.msg_status)
            DialogUtils.showDialog(this.activity, "是否重发此消息？", new GroupSendResendConfirmListener(this, position));
    }

    public GroupSendChildClickListener(GroupSendActivity groupSendActivity) {
        this.activity = groupSendActivity;
    }
}
