/*
 * Shows a confirmation dialog over the friend settings screen when clicked. The dialog's confirm
 * callback is a ConfirmDeleteListener, which reads this listener's activity and friendBean fields
 * to carry on the delete flow.
 */
package app.friend.listener;

import android.view.View;

import app.util.DialogUtils;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailSettingActivity;

public final class DeleteFriendClickListener implements View.OnClickListener {
    public final DetailSettingActivity activity;
    public final FriendBean friendBean;

    @Override
    public final void onClick(View it) {
        DialogUtils.showDialog(this.activity, "放弃后会移除客户，确认放弃？", new ConfirmDeleteListener(this));
    }

    public DeleteFriendClickListener(DetailSettingActivity activity,FriendBean friendBean){
        this.activity=activity;
        this.friendBean=friendBean;
    }
}
