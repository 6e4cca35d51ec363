/*
 * Passes a group QR code result to the presenter's view: the bean on success, or the error code
 * and message on failure. hideLoading is not overridden here, so the inherited ApiObserver
 * behaviour applies.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.GroupQRCodeBean;

public final class GroupQrCodeCallback extends ApiObserver<GroupQRCodeBean> {

    public final GroupQrCodePresenter presenter;

    public GroupQrCodeCallback(GroupQrCodePresenter groupQrCodePresenter) {
        presenter = groupQrCodePresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onGroupQRCodeError(code, msg);
    }

    @Override
    public void onSuccess(GroupQRCodeBean data) {
        presenter.view.showGroupQRCode(data);
    }
}
