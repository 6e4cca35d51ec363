package app.util;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.dialog.ConfirmDialog;

/**
 * Shows the app's {@link ConfirmDialog}: a question with cancel and confirm, or a tip with confirm only.
 */
public class DialogUtils {

    /** Asks; the callback runs when the user confirms. */
    public static ConfirmDialog showDialog(Context context, String content, ConfirmDialog.ClickCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContent(content).setConfirmListener(callback);
        dialog.show();
        return dialog;
    }

    /** Asks with the given button texts; the callback runs when the user confirms. */
    public static ConfirmDialog showDialog(Context context, String content, String cancelText, String confirmText,
                                           ConfirmDialog.ClickCallback callback) {
        ConfirmDialog dialog = showDialog(context, content, callback);
        dialog.setCancelText(cancelText).setConfirmText(confirmText);
        return dialog;
    }

    /** A tip with the confirm button only; the listener runs when the dialog closes. */
    public static ConfirmDialog showDialog(Context context, String content, DialogInterface.OnDismissListener listener) {
        return showTipsDialog(context, content, listener);
    }

    public static ConfirmDialog showTipsDialog(Context context, String content, DialogInterface.OnDismissListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContent(content).setShowButtons(false);
        dialog.setOnDismissListener(listener);
        dialog.show();
        return dialog;
    }

    public static ConfirmDialog showConfirmDialog(Context context, String content, ConfirmDialog.ClickCallback callback) {
        return showDialog(context, content, callback);
    }
}
