/*
 * Contract for a view that shows a Message together with a text string.
 */
package app.friend.view2;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.Message;

public interface MessageView extends DialogProvider {
    /**
     * Takes the Message first and the text second.
     */
    void showMessageWithText(Message model, String msg);

    /**
     * The same two kinds of argument in reverse order, text first and Message second.
     */
    void showTextWithMessage(String msg, Message model);
}
