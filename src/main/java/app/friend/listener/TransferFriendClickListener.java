/*
 * Opens TransferCustomerActivity from the friend settings screen and passes the shown FriendBean
 * under the "request_friend" extra key.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailSettingActivity;
import com.brinetra.apollo.ui.friend.ui.TransferCustomerActivity;

public final class TransferFriendClickListener implements View.OnClickListener {
    public final DetailSettingActivity activity;
    public final FriendBean friendBean;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, TransferCustomerActivity.class);
        intent.putExtra("request_friend", this.friendBean);
        // This uses startActivity, not startActivityForResult, so no result comes back to the
        // settings screen.
        this.activity.startActivity(intent);
    }

    public TransferFriendClickListener(DetailSettingActivity activity,FriendBean friendBean){
        this.activity=activity;
        this.friendBean=friendBean;
    }
}
