/*
 * Dismisses the FaceInputPopup once the shared edit box loses focus. Focus changes are ignored
 * while the popup's context is an Activity that is finishing.
 */
package app.chat.widget2;

import android.app.Activity;
import android.view.View;

/**
 * 弹框聚焦监听器
 */
public class PopupFocusListener implements View.OnFocusChangeListener {
    public final FaceInputPopup popup;

    public PopupFocusListener(FaceInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // If the context is null or not an Activity, this check is skipped and the focus rule
        // below applies.
        if (FaceInputPopup.getContext(popup) != null && FaceInputPopup.getContext(popup) instanceof Activity && ((Activity) FaceInputPopup.getContext(popup)).isFinishing()) return;
        if (!hasFocus) popup.dismiss();
    }
}
