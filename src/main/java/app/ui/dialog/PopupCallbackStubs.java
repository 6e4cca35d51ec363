/*
 * Holds a helper that accepts a CheckPopupWindow callback and does nothing with it.
 */
package app.ui.dialog;

public final class PopupCallbackStubs {
    public static void noop(CheckPopupWindow.SelectCallback callback) {}
}
