/*
 * Builds the grouped friend list for FriendGroupListFragment. When called, it reads every group
 * from the app database and lets the fragment's FriendListPresenter combine them with the friend
 * list given at construction. As a Callable, it leaves the choice of thread to whoever runs it.
 */
package app.friend.listener;

import app.chat.db.GroupsDao;
import app.friend.presenter.FriendListPresenter;

import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.FriendGroupListFragment;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public final class GroupListCallable implements Callable<List<? extends MultiItemEntity>> {
    public final FriendGroupListFragment fragment;
    /**
     * The friend list captured at construction; it is passed to the presenter with the groups.
     */
    public final  List list;

    @Override
    public final List<MultiItemEntity> call() {
        FriendListPresenter presenter = FriendGroupListFragment.getPresenter(fragment);
        GroupsDao groupsDao = AppDatabase.getInstance().groupsDao();
        // Throws at once if the database returns no groups DAO, naming the expression in the
        // message.
        Intrinsics.checkExpressionValueIsNotNull(groupsDao, "AppDatabase.getInstance().groupsDao()");
        return presenter.groupFriends(groupsDao.getAllGroups(), list);
    }

    public GroupListCallable(FriendGroupListFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }
}
