/*
 * Shows the long-press menu for a chat message once its menu labels arrive. It keeps the activity,
 * anchor view, position and message, so the popup can be placed and the chosen action later
 * applied to that same message.
 */
package app.message.callback;

import android.view.View;

import app.chat.widget2.BubblePopup;
import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

import java.util.List;

public class MessageMenuCallback extends SuccessObserver<List<String>> {

    public final ChatActivity chatActivity;
    public final View anchorView;
    public final int position;
    public final Message message;

    public MessageMenuCallback(ChatActivity chatActivity, View anchorView, int position, Message message) {

        this.chatActivity = chatActivity;
        this.anchorView = anchorView;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onSuccess(List<String> data) {
        // The popup points at the horizontal centre of the anchor's top edge in screen
        // coordinates. For example, a view at x=100 with width 200 gives x=200.
        int[] start_location = new int[2];
        anchorView.getLocationOnScreen(start_location);

        BubblePopup bubblePopup = new BubblePopup(anchorView.getContext());
        // The same label list goes to both the popup and the click listener, so a selected index
        // maps back to its label.
        bubblePopup.show(anchorView, position, start_location[0] + anchorView.getWidth() / 2, start_location[1], data, new MessageMenuClickListener(this, data));
    }
}
