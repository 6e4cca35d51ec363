/*
 * Handles the permission-list request made while the splash screen shows. On success it stores the
 * list as JSON under sp_permission and hands the elapsed time to waitForMinimumTime. On failure it
 * continues with the cached list if there is one; otherwise it may stop the app.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.net.observer.SuccessObserver;
import app.util.DialogUtils;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.PermissionBean;
import com.brinetra.apollo.ui.main.ui.SplashActivity;

public class SplashPermissionObserver extends SuccessObserver<PermissionBean> {
    public final SplashActivity activity;
    public final long startTime;

    public SplashPermissionObserver(SplashActivity activity, long startTime) {
        super();
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(PermissionBean permissionBean) {
        SpUtils.getDefaultPrefs().putString("sp_permission",
                JsonUtils.toJson(permissionBean));
        // The elapsed time is counted from startTime, which was taken before the request, so the
        // activity gets the time the request actually took.
        long timeSpend = System.currentTimeMillis() - startTime;
        activity.waitForMinimumTime(timeSpend);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        long current = System.currentTimeMillis() - startTime;
        String flag = SpUtils.getDefaultPrefs().
                getString("sp_permission", "");
        // The app stops only when no list is cached and the stored user id is nonzero. In that
        // case a dialog asks the user to go online and reopen the app, and closing the dialog
        // finishes the activity; in every other case startup continues.
        if (TextUtils.isEmpty(flag)
                && UserSession.getInstance().getUser().getUserId() != 0) {
            DialogUtils.showDialog(activity, "获取不到权限列表，请联网后重新进入App",
                    (DialogInterface.OnDismissListener) dialog -> activity.finish());
        } else activity.waitForMinimumTime(current);
    }
}
