/*
 * Reloads the group QR code each time this RxJava Consumer receives a Long, using the personal id
 * and cluster id of GroupQRCodeActivity's chat room detail; the value itself is not read.
 */
package app.friend.listener;

import app.friend.presenter.GroupQrCodePresenter;

import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.ui.friend.ui.GroupQRCodeActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class GroupQRCodeConsumer<T> implements Consumer<Long> {
    public final GroupQRCodeActivity activity;

    /**
     * Unlike the click path, no loading view is shown here; a null chat room detail throws a
     * NullPointerException through Kotlin's Intrinsics.
     */
    @Override
    public final void accept(Long tick) {
        GroupQrCodePresenter presenter = GroupQRCodeActivity.getPresenter(activity);
        ChatRoomDetailBean bean = activity.getChatRoomDetail();
        if (bean == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long personalId = bean.getPersonalId();
        ChatRoomDetailBean persent = activity.getChatRoomDetail();
        if (persent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenter.loadGroupQrCode(personalId, persent.getClusterId());
    }

    public GroupQRCodeConsumer(GroupQRCodeActivity activity) {
        this.activity = activity;
    }
}
