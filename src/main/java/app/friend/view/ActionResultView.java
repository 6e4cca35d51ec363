/*
 * View callbacks that receive an operation's result text or a prompt text.
 */
package app.friend.view;

import app.base.DialogProvider;

public interface ActionResultView extends DialogProvider {

    void showResult(String o);

    void showPrompt(String m);

}
