/*
 * Passes the store QR codes fetched for the user to the view, or the failure message to its error
 * method.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.StoreQRCodeBean;

import java.util.List;

public final class StoreQrCodeCallback extends ApiObserver<List<? extends StoreQRCodeBean>> {

    public final StoreQrPresenter presenter;

    public StoreQrCodeCallback(StoreQrPresenter storeQrPresenter) {
        this.presenter = storeQrPresenter;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        this.presenter.view.showStoreQRCodeError(errorMsg);
    }

    @Override
    public void onSuccess(List<? extends StoreQRCodeBean> list) {
        // The cast only changes the generic type of the same list so that it matches the view
        // method's parameter.
        this.presenter.view.showStoreQRCodes((List<StoreQRCodeBean>) list);
    }
}
