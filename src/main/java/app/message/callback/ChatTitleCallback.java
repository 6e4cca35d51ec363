/*
 * Sets the chat screen title from the room's cluster name plus a count received on success.
 */
package app.message.callback;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ChatTitleCallback extends SuccessObserver<Integer> {

    public final ChatActivity chatActivity;

    public ChatTitleCallback(ChatActivity chatActivity) {

        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(Integer integer) {

        // A count of 3 gives "Name(3)", while a count of 0 leaves the bare name with no brackets.
        if (integer != 0) {
            chatActivity.setTitle(chatActivity.chatRoom.getClusterName() + "(" + integer + ")");
        } else {
            chatActivity.setTitle(chatActivity.chatRoom.getClusterName());
        }
    }
}
