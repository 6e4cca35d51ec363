/*
 * View callbacks that receive a list of store QR code beans, or an error message.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.StoreQRCodeBean;

import java.util.List;

public interface StoreQRCodeView extends DialogProvider {

    void showStoreQRCodes(List<StoreQRCodeBean> storeQRCodes);

    void showStoreQRCodeError(String message);

}
