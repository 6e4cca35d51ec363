/*
 * Fetches the shop QR codes for the signed-in user, with the user id taken from the session. The
 * response is unwrapped by the result transformer and moved to the io and main threads. It is then
 * given to StoreQrCodeCallback, with no dialog shown.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.service.ApiService;
import app.net.transform.ResponseTransformers;
import app.friend.view.StoreQRCodeView;
import app.util.UserSession;

import com.brinetra.apollo.bean.UserBean;

public final class StoreQrPresenter extends BasePresenter<StoreQRCodeView> {

    public StoreQrPresenter(StoreQRCodeView storeQrView) {
        super(storeQrView);
    }

    public final void loadStoreQrCodes() {
        ApiService api = ApiClient.getApi();
        UserSession accountUtils = UserSession.getInstance();
        UserBean user = accountUtils.getUser();
        this.subscribe(api.getShopQrCode(user.getUserId()).compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.ioToMainThread()), new StoreQrCodeCallback(this));
    }
}
