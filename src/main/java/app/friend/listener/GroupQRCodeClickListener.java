/*
 * On a click, shows GroupQRCodeActivity's loading view and asks its GroupQrCodePresenter to load
 * the group QR code. The request uses the personal id and cluster id of the chat room detail the
 * activity holds.
 */
package app.friend.listener;

import android.view.View;

import app.friend.presenter.GroupQrCodePresenter;

import com.brinetra.apollo.R;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.ui.friend.ui.GroupQRCodeActivity;
import com.brinetra.apollo.widget.LoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class GroupQRCodeClickListener implements View.OnClickListener {
    public final GroupQRCodeActivity activity;

    @Override
    public final void onClick(View v) {
        ((LoadingView)activity.findViewCache(R.id.loading)).showLoadingView();
        GroupQrCodePresenter presenter = GroupQRCodeActivity.getPresenter(activity);
        ChatRoomDetailBean bean = activity.getChatRoomDetail();
        // A null chat room detail throws a NullPointerException through Kotlin's Intrinsics before
        // any request is made, with the loading view already showing.
        if (bean == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long personalId = bean.getPersonalId();
        // The detail is read again for the cluster id, and this read must return non-null too.
        ChatRoomDetailBean persent = activity.getChatRoomDetail();
        if (persent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenter.loadGroupQrCode(personalId, persent.getClusterId());
    }

    public GroupQRCodeClickListener(GroupQRCodeActivity activity) {
        this.activity = activity;
    }
}
