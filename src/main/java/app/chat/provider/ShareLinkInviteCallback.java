/*
 * Shows the result of the group-invite request that ReceivedShareLinkProvider sends, as a toast in
 * either case. It also closes the loading dialog through the provider's context, which must
 * implement DialogProvider.
 */
package app.chat.provider;

import app.base.DialogProvider;
import app.net.callback.ApiObserver;
import app.util.ToastUtils;

public class ShareLinkInviteCallback extends ApiObserver<Object> {
    public final ReceivedShareLinkProvider provider;

    public ShareLinkInviteCallback(ReceivedShareLinkProvider provider) {
        super();
        this.provider = provider;
    }
    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showToast(provider.mContext, msg);
    }

    @Override
    public void onSuccess(Object data) {
        // The toast text is the response object's toString, so what it shows depends on that
        // object's type.
        ToastUtils.showToast(provider.mContext, data.toString());
    }

    @Override
    public void hideLoading() {
        ((DialogProvider) provider.mContext).dismissPresenterDialog();
    }
}
