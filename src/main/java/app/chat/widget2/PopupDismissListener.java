/*
 * Dismiss listener that FaceInputPopup registers on itself. It keeps a reference to the popup, but
 * its onDismiss does nothing, so dismissing has no extra effect.
 */
package app.chat.widget2;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FaceInputPopup popup;

    public PopupDismissListener(FaceInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {

    }
}
