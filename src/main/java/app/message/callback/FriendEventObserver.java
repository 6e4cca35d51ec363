/*
 * Applies friend-change events to an open one-to-one chat. The event carries two parallel lists,
 * types and friend beans, read at the same index. For the current chat target, type 1 sets the
 * title to the friend's show name and type 2 closes the screen.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class FriendEventObserver extends SafeObserver<FriendEvent> {
    public final ChatActivity activity;

    @Override
    public void accept(final FriendEvent event) {
        // The loop is bounded by the type list, so the bean list must be at least as long, and
        // null beans are skipped. Example: types [1, 2], friend ids 5 and 7, target 7. Index 0 is
        // not the target; index 1 has type 2 and finishes the activity.
        for (int i = 0; i < event.getType().size(); i++) {
            if (event.getFriendBean().get(i) == null) {
                continue;
            }
            // The block below runs the target test once per event entry and acts at most once,
            // whether or not the chat has messages.
            do {
                //聊天界面开着的对方的资料
                boolean isTarget = ChatActivity.chatType == 1
                        && ChatActivity.targetId == ((FriendBean) event.getFriendBean().get(i)).getFriendsId();

                if (isTarget && ((Integer) event.getType().get(i)).intValue() == 1) {
                    // 设置聊天标题
                    int finalI = i;
                    activity.runOnUiThread(() -> activity.setTitle(((FriendBean) event.getFriendBean().get(finalI)).getShowName()));
                    break;
                }
                if (isTarget && ((Integer) event.getType().get(i)).intValue() == 2) {
                    activity.runOnUiThread(() -> activity.finish());
                    break;
                }
            } while (false);
        }
    }

    public FriendEventObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
