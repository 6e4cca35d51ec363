/*
 * Carries the context of one PerfectDataActivity choice popup, so the values picked in a
 * CheckPopupWindow go back to the activity with the list, extension bean and type they belong to.
 */
package app.friend.listener;

import app.ui.dialog.CheckPopupWindow;
import app.ui.dialog.PopupCallbackStubs;

import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.ui.friend.ui.PerfectDataActivity;

import java.util.ArrayList;
import java.util.List;

public final class PerfectDataCallback implements CheckPopupWindow.SelectCallback {
    private final PerfectDataActivity activity;
    private final List list;
    private final ExtensionBean extensionBean;
    private final int type;

    @Override
    public final void onSubmit(ArrayList result) {
        // The selected values are passed on as received, after the stored list, bean and type.
        activity.applyChosenValue(list, extensionBean, type, result);
    }

    @Override
    public void onCancel() {
        // Cancelling is handed to PopupCallbackStubs.noop and applies no value.
        PopupCallbackStubs.noop(this);
    }

    public PerfectDataCallback(PerfectDataActivity activity, List list, ExtensionBean extensionBean, int type) {
        this.activity = activity;
        this.list = list;
        this.extensionBean = extensionBean;
        this.type = type;
    }
}
