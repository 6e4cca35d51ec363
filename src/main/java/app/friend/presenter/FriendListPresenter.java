/*
 * Supplies friend data for the friend selection screen. loadFriends reads the local database,
 * either all friends or those of one personal account. syncFriends refreshes the contacts from the
 * server, replaces the stored friends, and narrows the result to one personal account when a
 * friend is given. One helper tags each friend with an initial for an alphabetical index. Another
 * sorts friends into their groups for an expandable list.
 */
package app.friend.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.friend.view.FriendSelectView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;
import app.chat.widget2.ContactItem;
import app.chat.widget2.sort.PinyinUtils;

import com.brinetra.apollo.bean.ExpandFriendLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupsBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends BasePresenter<FriendSelectView> {
    public FriendListPresenter(FriendSelectView view) {
        super(view);
    }

    public void loadFriends(FriendBean friend) {
        // A null friend selects all friends. Otherwise only friends with the same personal id are
        // read.
        Observable<List<FriendBean>> observable = friend == null ?
                AppDatabase.getInstance().getFriendDao().observeAllFriends() :
                AppDatabase.getInstance().getFriendDao().observeFriendsByPersonalId(friend.getPersonalId());
        subscribe2(observable
                        .compose(SchedulerTransformers.ioToMainThread()),
                new FriendListCallback2(this, friend));
    }

    public void syncFriends(FriendBean friend) {
        subscribe2(ApiClient.getApi()
                        .getContacts(UserSession.getInstance().getUser().getUserId())
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap(friendResult -> {
                            // The deletion and syncContacts run before the filtering step, so the
                            // session receives every contact even when a friend narrows what the
                            // view gets.
                            AppDatabase.getInstance().getFriendDao().deleteAllFriends();
                            UserSession.getInstance().syncContacts(friendResult);
                            return Observable.just(friendResult);
                        })
                        .flatMap(friendResult -> {
                            List<FriendBean> beans = friendResult.getFriendList();
                            // Keep only the friends of the given personal account
                            if (friend != null) {
                                // Walks backwards so that removals do not skip elements, and
                                // removes in place from the list returned by getFriendList.
                                // Example: personal ids [3, 5, 3] with a friend whose id is 3
                                // leave the two entries with id 3.
                                for (int i = beans.size() - 1; i >= 0; i--) {
                                    if (beans.get(i).getPersonalId() != friend.getPersonalId()) {
                                        beans.remove(i);
                                    }
                                }
                            }
                            return Observable.just(beans);
                        })
                        .compose(SchedulerTransformers.ioToMainThread()),
                new FriendSyncCallback(this, friend));
    }

    /**
     * Returns one item per friend in input order, and null input gives an empty list. The letter
     * is the upper-cased first character of the string from PinyinUtils.toPinyin when it is A to
     * Z. Any other character, or an empty string, gives #. Example: a string starting with z gives
     * Z, and one starting with 8 gives #.
     */
    public List<ContactItem<FriendBean>> groupByInitial(List<FriendBean> friends) {
        List<ContactItem<FriendBean>> items = new ArrayList<>();
        if (friends != null) {
            for (int i = 0; i < friends.size(); i++) {
                ContactItem<FriendBean> contactItem = new ContactItem<>();
                contactItem.setData(friends.get(i));
                String pinyin = PinyinUtils.toPinyin(friends.get(i).getShowName());
                String firstLetter = TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toUpperCase();
                if (firstLetter.matches("[A-Z]")) {
                    contactItem.setLetter(firstLetter.toUpperCase());
                } else {
                    contactItem.setLetter("#");
                }

                items.add(contactItem);
            }
        }

        return items;
    }

    /**
     * Uses the same grouping as ChatRoomListPresenter.groupChatRooms, applied to friends. It
     * appends a new default group to the passed list, which must be modifiable. Each friend goes
     * into the first group with its group id, or else into the appended group. Groups left empty
     * are then dropped.
     */
    public List<MultiItemEntity> groupFriends(List<GroupsBean> beans, List<FriendBean> friendBeans) {
        List<MultiItemEntity> items = new ArrayList<>();

        GroupsBean groupsBean = new GroupsBean();
        groupsBean.setGroupName("未分组");
        beans.add(groupsBean);
        List<ExpandFriendLevelBean> groupItems = new ArrayList<>();
        for (GroupsBean bean : beans) {
            groupItems.add(new ExpandFriendLevelBean(bean));
        }
        for (FriendBean friendBean : friendBeans) {
            ExpandFriendLevelBean expandFriendLevelBean = groupItems.get(groupItems.size() - 1);
            for (ExpandFriendLevelBean item : groupItems) {
                if (item.getGroupId() == friendBean.getGroupId()) {
                    expandFriendLevelBean = item;
                    break;
                }
            }

            if (expandFriendLevelBean != null) {
                expandFriendLevelBean.addSubItem(friendBean);
            }
        }

        for (int i = groupItems.size() - 1; i >= 0; i--) {
            if (groupItems.get(i).getSubItems() == null || (groupItems.get(i).getSubItems() != null && groupItems.get(i).getSubItems().size() == 0)) {
                groupItems.remove(i);
            }
        }

        items.addAll(groupItems);

        return items;
    }
}
