/*
 * Final step of the delete flow started by DeleteFriendClickListener. It takes the FriendBean
 * returned by the DAO query and calls the settings activity's presenter to upload the friend shown
 * on screen, together with the returned bean's personalId and getWechatId value.
 */
package app.friend.listener;

import app.friend.presenter.AddCustomerPresenter;
import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FriendSettingCallback extends SuccessObserver<FriendBean> {
    public final ConfirmDeleteListener owner;

    public FriendSettingCallback(ConfirmDeleteListener owner){
        this.owner=owner;
    }

    @Override
    public void onSuccess(FriendBean data) {
        AddCustomerPresenter presenter = DetailSettingActivity.getPresenter(owner.owner.activity);
        FriendBean friendBean = owner.owner.friendBean;

        // A null query result throws NullPointerException, and nothing is uploaded.
        if ( data == null) {
            Intrinsics.throwNpe();
        }

        presenter.uploadCustomer(friendBean, data.getPersonalId(), data.getWechatId());

    }
}
