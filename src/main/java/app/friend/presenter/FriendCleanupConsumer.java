/*
 * After a removed friend's record has been saved, deletes the local conversation and messages
 * stored for that friend.
 */
package app.friend.presenter;

import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.functions.Consumer;

public final class FriendCleanupConsumer<T> implements Consumer<Long> {

    public final FriendDeleteCallback handler;

    public FriendCleanupConsumer(FriendDeleteCallback callback) {
        this.handler = callback;
    }

    @Override
    public final void accept(Long it) {
        AppDatabase.getInstance().getConversationDao().deleteByFriendId(this.handler.friend.getFriendsId(), this.handler.friend.getPersonalId());
        AppDatabase.getInstance().getMessageDao().deleteByFriendAndPersonal(this.handler.friend.getFriendsId(), this.handler.friend.getPersonalId());
    }
}
