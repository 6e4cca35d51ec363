/*
 * View callbacks for messages: a batch with an id and an isLatestPage int, a single message, an
 * error string, or a request to hide the loading indicator.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.Message;

import java.util.List;

public interface MessageView extends DialogProvider {

    void showMessages(int id, int isLatestPage, List<Message> messages);

    void showSingleMessage(Message message);

    void showMessageError(String s);

    void hideLoading();

}
