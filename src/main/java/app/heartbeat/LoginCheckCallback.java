/*
 * Handles the result of a login check. A true result starts a sync, while a false result or any
 * failure shows a login-expired toast and calls logout(true). The receiver passed in is kept in a
 * public field.
 */
package app.heartbeat;

import app.net.callback.ApiObserver;
import app.sync.LegacyUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.im.library.android.broadcast.AlarmReceiver;

public class LoginCheckCallback extends ApiObserver<Boolean> {
    public final AlarmReceiver receiver;


    public LoginCheckCallback(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(Boolean isLoginSuccess) {
        if (isLoginSuccess) {
            LegacyUtils.sync(BrineTraApplication.getContext());
        } else {
            ToastUtils.showToast(BrineTraApplication.getContext(), "用户登录失效");
            UserSession.getInstance().logout(true);

        }
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast(BrineTraApplication.getContext(), "用户登录失效");
        UserSession.getInstance().logout(true);
    }
}
