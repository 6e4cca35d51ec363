/*
 * Drives the chat room detail screen. It loads a room's detail from the server and caches it
 * through ChatRoomDetailSaver. It also sends rename, notice, add-member, remove-member and
 * deleteChatroom requests. Each request has its own callback class, which forwards to a matching
 * view method and dismisses loading. Every write request takes its merchant id from the current
 * UserSession user.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.chat.db.ChatRoomDetailSaver;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.ChatRoomDetailView;
import app.util.UserSession;

import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomPresenter extends BasePresenter<ChatRoomDetailView> {
    public ChatRoomPresenter(ChatRoomDetailView view) {
        super(view);
    }

    /**
     * Opens the dialog directly instead of through subscribeWithDialog, and
     * ChatRoomDetailCallback.hideLoading dismisses it. The detail is saved inside flatMap before
     * it is emitted, so the cache is written before the view sees it.
     */
    public void loadChatRoom(long roomId) {
        view.createCancelableDialog(true);
        subscribe2(ApiClient.getApi()
                        .getChatroomInfo(roomId)
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap(chatRoomDetailBean -> {
                            ChatRoomDetailSaver.saveDetail(chatRoomDetailBean);
                            return Observable.just(chatRoomDetailBean);
                        })
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomDetailCallback(this));
    }

    /**
     * The dialog returned by the view is handed to subscribeWithDialog along with the request. The
     * userId parameter is sent as given.
     */
    public void setChatRoomName(long roomId, String roomName, long userId) {
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .updateChatroomName(roomId, roomName, UserSession.getInstance().getUser().getMerchantId(), userId)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomNameCallback(this));
    }

    /**
     * Members are added by friend id.
     */
    public void addMembers(long roomId, long userId, List<FriendBean> members) {
        // Each member contributes its friend id in list order. An empty member list sends an empty
        // id list.
        List<Long> friendIds = new ArrayList<>();
        for (FriendBean item : members) {
            friendIds.add(item.getFriendsId());
        }
        // ChatRoomAddMembersCallback receives the original FriendBean list, not the ids, so the
        // view can show the members that were requested.
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .addFriendsToCluster(UserSession.getInstance().getUser().getMerchantId(), roomId, userId, friendIds)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomAddMembersCallback(this, members));
    }

    public void setChatRoomNotice(long roomId, String notice, long userId) {
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .sendChatroomNotice(roomId, notice, userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomNoticeCallback(this));
    }

    /**
     * Sends deleteChatroom keyed by the detail's WeChat chatroom id instead of a numeric room id.
     * The flatMap re-emits each item unchanged, and ChatRoomSaveCallback reports the result.
     */
    public void saveChatRoom(ChatRoomDetailBean chatRoom, long userId) {
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .deleteChatroom(chatRoom.getWxChatroomId(), userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .flatMap(item -> Observable.just(item))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomSaveCallback(this));
    }

    /**
     * Members are removed by wechat id, unlike additions, which use friend ids.
     */
    public void removeMembers(long roomId, long userId, List<FriendBean> memberBeans) {
        // Collects each member's WeChat id in input order, keeping duplicates as they appear.
        List<String> friendIds = new ArrayList<>();
        for (FriendBean item : memberBeans) {
            friendIds.add(item.getWechatId());
        }

        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .removeClusterFriend(roomId, friendIds, userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomMemberCallback(this));
    }
}
