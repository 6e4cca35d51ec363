/*
 * Activity lifecycle callbacks that keep the application's activity list in step with created and
 * destroyed activities. On each resume they show a forced-logout dialog when a stored preference
 * flag is set. Login and splash screens never show the dialog. Dismissing it resets the flag to
 * false and sends the session to login, so the dialog keeps appearing on resumes until it has been
 * dismissed once.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import app.util.DialogUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.ui.main.ui.LoginActivity;
import com.brinetra.apollo.ui.main.ui.SplashActivity;

public class LoginConflictWatcher implements Application.ActivityLifecycleCallbacks{

    public final BrineTraApplication application;

    public LoginConflictWatcher(BrineTraApplication application){
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Activities are added here and removed in onActivityDestroyed, so the list holds them
        // only between those two callbacks.
        BrineTraApplication.getActivities(application).add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity ac) {
        // The check uses the application's current activity rather than the resumed argument ac,
        // both to decide which screen type is showing and to host the dialog.
        if (SpUtils.getDefaultPrefs().getBoolean("app_is_remove") && !(BrineTraApplication.getInstance().getCurrentActivity() instanceof LoginActivity) && !(BrineTraApplication.getInstance().getCurrentActivity() instanceof SplashActivity)) {
            DialogUtils.showDialog(BrineTraApplication.getInstance().getCurrentActivity(), "用户在其他地方登录", (DialogInterface.OnDismissListener) dialog -> {
                // The flag is cleared before the redirect, so later resumes do not raise the
                // dialog again.
                SpUtils.getDefaultPrefs().putBoolean("app_is_remove", false);
                UserSession.getInstance().redirectToLogin();
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BrineTraApplication.getActivities(application).remove(activity);
    }

}
