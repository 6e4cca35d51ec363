/*
 * Checks for an app update. It first shows a dialog built from the stored model when one applies,
 * then asks the server for the latest version and passes the reply to VersionCheckCallback.
 */
package app.util;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BaseActivity;
import com.brinetra.apollo.bean.VersionModel;
import com.brinetra.apollo.ui.update.UpdateDialog;

public class UpdateChecker {


    public static void checkUpdate(final BaseActivity activity, final boolean force) {
        VersionModel old = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_update_model"), VersionModel.class);

        UpdateDialog dialog = null;
        // The stored model applies when its versionCode differs from the installed one and its
        // updateType is 2. The dialog is passed on, so the callback can dismiss it when a reply
        // arrives.
        if (old != null && AppUtils.getVersionCode(BrineTraApplication.getInstance()) != old.getVersionCode()) {
            if (old.getUpdateType() == 2) {
                dialog = UpdateDialog.newInstance(old, "", force);
                dialog.show(activity.getSupportFragmentManager(), "xxxx");
            }
        }

        ApiClient.getApi().getAppVersion("android",
                AppUtils.getVersionCode(activity.getApplicationContext()))
                .compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.bindToLifecycle(activity))
                .subscribe(new VersionCheckCallback(force, dialog, activity));
    }
}
