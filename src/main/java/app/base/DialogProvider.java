/*
 * The dialog contract for views: build a cancelable dialog or a message dialog, and dismiss the
 * current one. dismissLoading and hideLoading both forward to dismissPresenterDialog and discard
 * the returned dialog.
 */
package app.base;

import android.app.Dialog;

public interface DialogProvider {

    Dialog createCancelableDialog(boolean canceledOnTouchOutside);

    Dialog createMessageDialog(String errorMessage, boolean canceledOnTouchOutside);

    Dialog dismissPresenterDialog();

    default void dismissLoading() {
        dismissPresenterDialog();
    }

    default void hideLoading() {
        dismissPresenterDialog();
    }
}
