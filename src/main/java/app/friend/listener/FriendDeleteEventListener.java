/*
 * Closes the friend settings screen when a FriendEvent says the friend it shows has been removed.
 * The event carries two parallel lists, one of types and one of friend beans. Any index whose type
 * is 2, and whose bean has the same friendsId as the screen's friend, triggers finish().
 */
package app.friend.listener;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.ui.friend.ui.DetailSettingActivity;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FriendDeleteEventListener extends SafeObserver<FriendEvent> {

    public final DetailSettingActivity activity;
    public final FriendBean friendBean;

    public FriendDeleteEventListener(DetailSettingActivity activity,FriendBean friendBean){
        this.activity=activity;
        this.friendBean=friendBean;
    }

    @Override
    public void accept(FriendEvent friendEvent) {
        Intrinsics.checkNotNullParameter(friendEvent, "friendEvent");
        // The scan runs while holding the ConversationFragment class lock, so it cannot overlap
        // with other code that synchronizes on that class.
        synchronized(ConversationFragment.class) {
            int i = 0;

            // The loop bound comes from the type list, so the bean list must be at least as long,
            // or get(i) throws IndexOutOfBoundsException.
            for(int size = friendEvent.getType().size(); i < size; ++i) {
                boolean noFriendBeans;
                if (friendEvent.getFriendBean() != null) {
                    noFriendBeans = false;
                } else {
                    noFriendBeans = true;
                }

                if (!noFriendBeans) {
                    Integer type = (Integer)friendEvent.getType().get(i);
                    // For example, types [1, 2] with beans [a, b] test only index 1, comparing b's
                    // friendsId with the screen's friend.
                    if (type != null && type == 2 && friendEvent.getFriendBean() != null && friendEvent.getFriendBean().get(i) != null) {
                        FriendBean current = this.friendBean;
                        Intrinsics.checkNotNullExpressionValue(current, "friendBean");
                        long friendsId = current.getFriendsId();
                        Object changed = friendEvent.getFriendBean().get(i);
                        Intrinsics.checkNotNullExpressionValue(changed, "friendEvent.friendBean[index]");
                        if (friendsId == ((FriendBean) changed).getFriendsId()) {
                            // There is no break, so the remaining indices are still checked after
                            // a match.
                            this.activity.finish();
                        }
                    }
                }
            }
        }
    }
}
