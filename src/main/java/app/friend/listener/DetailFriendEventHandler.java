/*
 * Handles friend-change events on the detail screen by walking two lists in the event, the types
 * and the friend beans, read together by position. A type 1 entry for the shown friend updates its
 * remark and redraws the detail. A type 2 entry for the shown friend closes the screen. Other type
 * 0 or 1 entries either adopt a matching friend for a group member or re-add the shown friend
 * through a presenter. View work is posted with runOnUiThread, while the chat room lookup blocks
 * the calling thread.
 */
package app.friend.listener;

import app.friend.presenter.FriendAddPresenter;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public class DetailFriendEventHandler extends SafeObserver<FriendEvent> {
    public final DetailActivity activity;

    public DetailFriendEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(FriendEvent event) {
        // The chat room is looked up lazily, at most once per event, and only when a group member
        // with no friend needs matching.
        ChatRoomBean chatRoomBean = null;
        // Index i picks both the type and the friend bean, so the two lists must line up position
        // by position.
        for (int i = 0; i < event.getType().size(); i++) {
            if (DetailActivity.getFriend(this.activity) != null && event.getFriendBean() != null && event.getType().get(i) == 1) {
                // A shown friend id of 0 never matches, so a friend with no id does not get its
                // remark updated here.
                if (event.getFriendBean().get(i).getFriendsId() == DetailActivity.getFriend(this.activity).getFriendsId() && DetailActivity.getFriend(this.activity).getFriendsId() != 0) {
                    DetailActivity.getFriend(this.activity).setRemark(event.getFriendBean().get(i).getRemark());
                    DetailActivity.getFriendDetail(this.activity).setRemark(event.getFriendBean().get(i).getRemark());
                    this.activity.runOnUiThread(() -> this.activity.showFriendDetail(DetailActivity.getFriendDetail(this.activity)));
                    // Returning ends the whole event, so once the remark has been applied no later
                    // entries are processed.
                    return;
                }
            }
            // A type 1 entry that failed the match above falls through to the else-if branch
            // below, because its type is not 2.
            if (event.getType().get(i) == 2 && DetailActivity.getFriend(this.activity) != null) {
                if (event.getFriendBean().get(i).getFriendsId() == DetailActivity.getFriend(this.activity).getFriendsId()) {
                    this.activity.runOnUiThread(() -> this.activity.finish());
                }
            } else if (event.getFriendBean() != null && (event.getType().get(i) == 0 || event.getType().get(i) == 1)) {
                if (DetailActivity.getFriend(this.activity) == null) {
                    if (chatRoomBean == null) {
                        // blockingGet waits on the query on the current thread, and the room found
                        // supplies the personal id that beans are matched against.
                        chatRoomBean = AppDatabase.getInstance().getChatRoomDao().findByClusterId(DetailActivity.getGroupMember(this.activity).getClusterId()).blockingGet();
                    }
                    // A bean matches the group member only when both its personal id equals the
                    // room's and its wechat id equals the member's.
                    if (event.getFriendBean().get(i).getPersonalId() == chatRoomBean.getPersonalId() && event.getFriendBean().get(i).getWechatId().equals(DetailActivity.getGroupMember(this.activity).getWechatId())) {
                        // Once the friend is set it is no longer null, so later entries in the
                        // same event take the else branch and are compared by friend id.
                        DetailActivity.setFriend(this.activity, event.getFriendBean().get(i));
                        this.activity.runOnUiThread(() -> ((FriendAddPresenter) DetailActivity.getPresenterForNewFriend(this.activity)).addFriend(DetailActivity.getFriend(this.activity)));
                    }
                } else {
                    // The shown friend is re-added only when an entry has the same friend id.
                    if (DetailActivity.getFriend(this.activity) != null && event.getFriendBean().get(i) != null && DetailActivity.getFriend(this.activity).getFriendsId() == event.getFriendBean().get(i).getFriendsId()) {
                        this.activity.runOnUiThread(() -> ((FriendAddPresenter) DetailActivity.getPresenter(this.activity)).addFriend(DetailActivity.getFriend(this.activity)));
                    }
                }
            }
        }
    }
}
