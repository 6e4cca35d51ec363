/*
 * Handles the result of a permission request. On success it opens CameraActivity with the record
 * type and maximum video length as extras. On error it shows a permission toast. The caller's
 * request code goes to startActivityForResult, so the outcome comes back to the hosting activity
 * under that code.
 */
package app.message.callback;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.ui.message.ui.CameraActivity;

public final class CameraLaunchObserver extends SuccessObserver<Boolean> {
    public final FragmentActivity activity;
    public final int recordType;

    public final int maxVideoLength;
    public final int requestCode;

    @Override
    public void onSuccess(final Boolean granted) {
        Intent intent = new Intent(this.activity, CameraActivity.class);
        intent.putExtra("record_type", recordType);
        intent.putExtra("max_video_length", maxVideoLength);
        this.activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onError(Throwable e) {
        // Runs the base observer's error handling first, then asks the user to grant the
        // permission and try again.
        super.onError(e);
        ToastUtils.showToast(activity, "没有权限，请打开权限之后在进行操作");
    }

    public CameraLaunchObserver(FragmentActivity activity, int recordType, int maxVideoLength, int requestCode) {
        this.activity = activity;
        this.recordType = recordType;
        this.maxVideoLength = maxVideoLength;
        this.requestCode = requestCode;
    }
}
