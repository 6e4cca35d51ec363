/*
 * Requests a group's QR code for a group id and an account id, adds the session user's merchant
 * id, unwraps the result, and hands it to GroupQrCodeCallback.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.friend.view.GroupQRCodeView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

public final class GroupQrCodePresenter extends BasePresenter<GroupQRCodeView> {

    public GroupQrCodePresenter(GroupQRCodeView mvpView) {
        super(mvpView);
    }

    /**
     * UserSession must hold a user, because getUser() is dereferenced before the request is built.
     */
    public final void loadGroupQrCode(long groupId, long wechatId) {
        subscribe2(ApiClient.getApi().getChatroomQrCode(groupId, wechatId,
                                UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new GroupQrCodeCallback(this));
    }
}
