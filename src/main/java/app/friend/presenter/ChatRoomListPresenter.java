/*
 * Loads chat rooms from the local database, either all of them or those of one personal account,
 * groups them under the stored groups for an expandable list, and hands the items to
 * GroupChatRoomCallback. It also binds a chat room to its owning account. The account is looked up
 * locally first; otherwise the room detail is fetched from the server, the detail and account are
 * saved, and ChatRoomBindObserver reports the outcome.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.chat.db.ChatRoomDetailSaver;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.ChatRoomListView;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ExpandGroupLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupsBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListPresenter extends BasePresenter<ChatRoomListView> {
    public ChatRoomListPresenter(ChatRoomListView view) {
        super(view);
    }

    public void loadChatRooms(long groupId) {
        fetchChatRooms(groupId);
    }

    public void fetchChatRooms(long groupId) {
        // A groupId of 0 selects every stored chat room. Any other value filters through
        // findByPersonalId, so the parameter is used as a personal id.
        Observable<List<ChatRoomBean>> observable = groupId == 0L ?
                AppDatabase.getInstance().getChatRoomDao().getAll() : AppDatabase.getInstance().getChatRoomDao().findByPersonalId(groupId);
        // The groups are read again on every emission of the chat room query, so each update is
        // grouped against the current groups.
        subscribe2(observable
                        .flatMap(chatRoomBeans -> Observable.just(groupChatRooms(AppDatabase.getInstance().getGroupsDao().getAllGroups(), chatRoomBeans)))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new GroupChatRoomCallback(this));
    }

    /**
     * Appends a new default group to the passed groups list, so the caller must pass a modifiable
     * list. Example: groups A (id 5) and B (id 7) with rooms in group ids 7, 7 and 9 give B
     * holding two rooms and the appended group holding the room from 9. A stays empty and is
     * removed, so the result is [B, appended group].
     */
    public List<MultiItemEntity> groupChatRooms(List<GroupsBean> groups, List<ChatRoomBean> chatRooms) {
        List<MultiItemEntity> items = new ArrayList<>();
        GroupsBean groupsBean = new GroupsBean();
        groupsBean.setGroupName("未分组");
        groups.add(groupsBean);
        List<ExpandGroupLevelBean> groupItems = new ArrayList<>();
        for (GroupsBean bean : groups) {
            groupItems.add(new ExpandGroupLevelBean(bean));
        }
        for (ChatRoomBean roomBean : chatRooms) {
            // The last entry, the appended group, is the fallback for rooms whose group id matches
            // no group. The first match in list order wins.
            ExpandGroupLevelBean expandFriendLevelBean = groupItems.get(groupItems.size() - 1);
            for (ExpandGroupLevelBean item : groupItems) {
                if (item.getGroupId() == roomBean.getGroupId()) {
                    expandFriendLevelBean = item;
                    break;
                }
            }

            if (expandFriendLevelBean != null) {
                expandFriendLevelBean.addSubItem(roomBean);
            }
        }

        // Walks backwards so that removals do not shift indices still to be checked. Groups with
        // no rooms, the appended one included, are dropped, so an empty chat room list gives an
        // empty result.
        for (int i = groupItems.size() - 1; i >= 0; i--) {
            if (groupItems.get(i).getSubItems() == null || (groupItems.get(i).getSubItems() != null && groupItems.get(i).getSubItems().size() == 0)) {
                groupItems.remove(i);
            }
        }

        items.addAll(groupItems);
        return items;
    }

    /**
     * Maybe.concat subscribes to the server path only when the local Maybe completes empty. The
     * outer firstElement takes the first account from either source, and errors from either source
     * reach ChatRoomBindObserver.onError. On the server path the account is marked type 2 and
     * inserted after the detail is saved, and only then emitted.
     */
    public void bindChatRoom(final ChatRoomBean chatRoom) {
        // Use the locally stored account first, otherwise fetch it from the chat room detail
        Maybe.concat(AppDatabase.getInstance().getFriendDao().findGroupByPersonal(chatRoom.getPersonalId()),
                        ApiClient.getApi().getChatroomInfo(chatRoom.getClusterId())
                                .compose(ResponseTransformers.resultTransformer())
                                .flatMap(detailBean -> {
                                    // This inner getChatroomInfo request blocks the thread it runs
                                    // on until it emits. That thread is the one chosen by
                                    // subscribeOn below. The account is taken from this response's
                                    // source WeChat info.
                                    FriendBean friendBean = ApiClient.getApi().getChatroomInfo(chatRoom.getClusterId())
                                            .compose(ResponseTransformers.resultTransformer())
                                            .blockingSingle()
                                            .getSourceWechatInfo();
                                    friendBean.setType(2);
                                    ChatRoomDetailSaver.saveDetail(detailBean);
                                    AppDatabase.getInstance().getFriendDao().insert(friendBean);
                                    return Observable.just(friendBean);
                                })
                                .firstElement())
                .firstElement()
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .observeOn(SchedulerTransformers.mainScheduler())
                .subscribe(new ChatRoomBindObserver(this, chatRoom));
    }

}
