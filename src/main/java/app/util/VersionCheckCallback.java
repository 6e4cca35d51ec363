/*
 * Handles the server's version reply for UpdateChecker. A new update dialog is shown when the
 * reply differs from the stored model or the check is forced. Failure code 1007 clears the stored
 * model.
 */
package app.util;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.base.BaseActivity;
import com.brinetra.apollo.bean.VersionModel;
import com.brinetra.apollo.ui.update.UpdateDialog;

public final class VersionCheckCallback extends ApiObserver<VersionModel> {

    public final boolean force;
    public final UpdateDialog dialog;
    public final BaseActivity activity;



    public VersionCheckCallback(boolean force, UpdateDialog dialog, BaseActivity activity) {
        this.force = force;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(VersionModel model) {
        // A null stored copy counts as changed. The reply is saved afterwards, so the same reply
        // won't reopen the dialog on the next unforced check.
        VersionModel old = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_update_model"), VersionModel.class);
        //版本信息有变化或手动检查时才弹出更新框
        if (old == null || old.getVersionCode() != model.getVersionCode() || old.getMinVersionCode() != model.getMinVersionCode()
                || old.getUpdateType() != model.getUpdateType() || !old.getUrl().equals(model.getUrl()) || force) {
            // The early dialog from UpdateChecker is closed first, so two update dialogs are not
            // stacked.
            if (dialog != null && dialog.isVisible()) {
                dialog.dismiss();
            }
            UpdateDialog.newInstance(model, "", force)
                    .show(activity.getSupportFragmentManager(), "xxxx");
            SpUtils.getDefaultPrefs().putString2("sp_update_model", JsonUtils.toJson(model));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        //当前是最新
        if (code == 1007) {
            // With the stored model gone, UpdateChecker shows no cached dialog on its next run.
            SpUtils.getDefaultPrefs().remove2("sp_update_model");
            if (dialog != null && dialog.isVisible()) {
                dialog.dismiss();
            }
            if (force) {
                ToastUtils.showToast(BrineTraApplication.getInstance(), "当前已是最新版本");
            }
        }
    }
}
