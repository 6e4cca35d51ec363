package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

/**
 * Reacts to friend changes for the open one-to-one chat: type 1 renames the title, type 2 closes
 * the screen.
 */
public class FriendEventObserver extends SafeObserver<FriendEvent> {
    public final ChatActivity activity;

    @Override
    public void accept(final FriendEvent event) {
        // The type and friend lists are read in step by index, so they must have the same length.
        for (int i = 0; i < event.getType().size(); i++) {
            if (event.getFriendBean().get(i) == null) {
                continue;
            }
            // The inner loop over adapter rows only repeats the same target test. It acts at most
            // once per event entry, and not at all when the list is empty.
            for (int k = 0; k < activity.messageAdapter.getData().size(); k++) {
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
            }
        }
    }

    public FriendEventObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
