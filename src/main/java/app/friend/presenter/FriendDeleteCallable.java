/*
 * Writes the callback's friend, with its status already changed by the callback, to the friend
 * table and returns the row id from the insert.
 */
package app.friend.presenter;

import com.brinetra.apollo.dao.AppDatabase;

import java.util.concurrent.Callable;

public final class FriendDeleteCallable implements Callable<Long> {

    public final FriendDeleteCallback handler;

    public FriendDeleteCallable(FriendDeleteCallback callback) {
        this.handler = callback;
    }

    @Override
    public final Long call() {
        return AppDatabase.getInstance().getFriendDao().insert(this.handler.friend);
    }
}
