/*
 * Runs when the user confirms the delete dialog opened by DeleteFriendClickListener. It queries
 * the friend DAO for the record grouped under the friend's personalId, and hands the result to
 * FriendSettingCallback, which uploads the customer through the settings screen's presenter.
 */
package app.friend.listener;

import android.view.View;

import app.net.schedule.SchedulerTransformers;
import app.chat.db.FriendDao;
import app.ui.dialog.ConfirmDialog;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteListener implements ConfirmDialog.ClickCallback {
    public final DeleteFriendClickListener owner;

    @Override
    public final void onClick(View it) {
        FriendDao friendDao = AppDatabase.getInstance().getFriendDao();
        FriendBean friendBean = owner.friendBean;
        // A null friendBean on the owner throws here, before any query starts.
        Intrinsics.checkNotNullExpressionValue(friendBean, "friendBean");
        friendDao.observeGroupByPersonal(friendBean.getPersonalId())
                .compose(SchedulerTransformers.bindToLifecycle(owner.activity))
                .subscribe(new FriendSettingCallback(this));
    }

    public ConfirmDeleteListener(DeleteFriendClickListener owner){
        this.owner=owner;
    }
}
