/*
 * View callbacks that receive a coded reason result or an error message.
 */
package app.friend.view;

import app.base.DialogProvider;

public interface ReasonView extends DialogProvider {

    void onReasonResult(int code, String reason);

    void showReasonError(String message);

}
