/*
 * A Callable that turns the raw friends list into contact items through the fragment presenter's
 * groupByInitial, then sorts them with PinyinComparator. Because it is a Callable, the caller
 * decides which thread the grouping and sorting run on.
 */
package app.friend.listener;

import app.chat.widget2.ContactItem;
import app.chat.widget2.sort.PinyinComparator;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.FriendAZListFragment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class  SortFriendsTask implements Callable<List<? extends ContactItem<FriendBean>>> {
    public final FriendAZListFragment fragment;
    public final List friends;

    @Override
    public final List<ContactItem<FriendBean>> call() {
        List fromFriends = FriendAZListFragment.getPresenter(fragment).groupByInitial(friends);
        // The sort is in place on the converted list, so the list returned by groupByInitial
        // must be mutable.
        Collections.sort(fromFriends, new PinyinComparator());
        // The list that comes back is the same object groupByInitial returned, now in comparator
        // order.
        return fromFriends;
    }

    public SortFriendsTask(FriendAZListFragment fragment,List friends){
        this.fragment=fragment;
        this.friends=friends;
    }
}
