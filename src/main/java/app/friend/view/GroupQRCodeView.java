/*
 * View callbacks that receive a group QR code bean, or an int code with an error message.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.GroupQRCodeBean;

public interface GroupQRCodeView extends DialogProvider {

    void showGroupQRCode(GroupQRCodeBean groupQRCodeBean);

    void onGroupQRCodeError(int code, String message);

}
