/*
 * Shows each received string as a toast, using the application context.
 */
package app.message;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;

public final class ToastStringCallback extends SuccessObserver<String> {
    @Override
    public void onSuccess(String s) {
        ToastUtils.showToast(BrineTraApplication.getContext(), s);
    }
}
