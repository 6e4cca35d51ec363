/*
 * Reacts to change events for the group chat that is currently open. Type 3 closes the screen, and
 * type 2 renames the stored chat room and reloads its info.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class GroupChangeObserver extends SafeObserver<GroupChangeEvent> {
    public final ChatActivity activity;

    @Override
    public void accept(final GroupChangeEvent event) {
        // A null on either side leaves no group to compare, as in a one-to-one chat.
        if (event.getChatRoomBean() == null || activity.chatRoom == null) {
            return;
        }
        if (event.getChatRoomBean().getClusterId() == activity.chatRoom.getClusterId()) {
            if (event.getType() == 3) {
                activity.runOnUiThread(() -> activity.finish());
            } else if (event.getType() == 2) {
                // The name is set on the calling thread before the reload is posted, so
                // loadClusterInfo sees the new name.
                activity.chatRoom.setClusterName(event.getChatRoomBean().getClusterName());
                activity.runOnUiThread(() -> activity.loadClusterInfo());
            }
        }
    }

    public GroupChangeObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
