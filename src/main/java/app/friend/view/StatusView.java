/*
 * View callbacks that show a status error string or a status tip string.
 */
package app.friend.view;

import app.base.DialogProvider;

public interface StatusView extends DialogProvider {

    void showStatusError(String s);

    void showStatusTip(String message);

}
