/*
 * Reports the result of a recording-permission request. A false result shows a toast saying
 * recording permission is missing; a granted result does nothing.
 */
package app.ui.callbacks;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.ui.main.ui.BaseChatActivity;

public class RecordPermissionObserver extends SuccessObserver<Boolean> {
    public final BaseChatActivity activity;

    @Override
    public void onSuccess(Boolean it) {
        if (!it) {
            ToastUtils.showToast(activity, "没有录音权限");
        }
    }

    public RecordPermissionObserver(BaseChatActivity activity) {
        super();
        this.activity = activity;
    }
}
