/*
 * Once the observable emits, shows a dialog on the top activity saying the user logged in
 * elsewhere; dismissing it sets app_is_remove to false and sends the session to login.
 */
package app.util;

import android.content.DialogInterface;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.BrineTraApplication;

public class LogoutCallback extends SuccessObserver<Boolean> {

    public final UserSession session;

    public LogoutCallback(UserSession session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Boolean result) {
        DialogUtils.showDialog(BrineTraApplication.getInstance().getTopActivity(), "用户在其他地方登录",
                (DialogInterface.OnDismissListener) dialogInterface -> {
            SpUtils.getDefaultPrefs().putBoolean2("app_is_remove", false);
            session.redirectToLogin();
        });
    }
}
