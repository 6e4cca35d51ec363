package app.net.handler;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;

/**
 * Shows a server response text; the handler field is kept but not used here.
 */
public class ToastCallback extends SuccessObserver<String> {
    public final MessageResponseCallback handler;

    public ToastCallback(MessageResponseCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String text) {
        // Show the response message as a toast
        ToastUtils.showToast(BrineTraApplication.getContext(), text);
    }
}
