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

/**
 * Presenter for chat room details and member changes.
 */
public class ChatRoomPresenter extends BasePresenter<ChatRoomDetailView> {
    public ChatRoomPresenter(ChatRoomDetailView view) {
        super(view);
    }

    /**
     * The detail is saved locally before the view receives it.
     */
    public void loadChatRoom(long roomId) {
        view.createCancelableDialog(true);
        subscribe2(ApiClient.getApi()
                        .getChatRoomDetail(roomId)
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap(chatRoomDetailBean -> {
                            // Runs before the switch to the main thread, so the save happens off
                            // the UI thread.
                            ChatRoomDetailSaver.saveDetail(chatRoomDetailBean);
                            return Observable.just(chatRoomDetailBean);
                        })
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomDetailCallback(this));
    }

    public void setChatRoomName(long roomId, String roomName, long userId) {
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .setChatRoomName(roomId, roomName, userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomNameCallback(this));
    }

    /**
     * Members are added by wechat id.
     */
    public void addMembers(long roomId, long userId, List<FriendBean> members) {
        List<String> friendIds = new ArrayList<>();
        for (FriendBean item : members) {
            friendIds.add(item.getWechatId());
        }
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .addChatRoomMembers(roomId, friendIds, userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomAddMembersCallback(this, members));
    }

    public void setChatRoomNotice(long roomId, String notice, long userId) {
        // The merchant id comes before userId here, unlike the rename call.
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .setChatRoomNotice(roomId, notice, UserSession.getInstance().getUser().getMerchantId(), userId)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomNoticeCallback(this));
    }

    public void saveChatRoom(ChatRoomDetailBean chatRoom, long userId) {
        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .saveChatRoom(chatRoom.getWxChatroomId(), userId, UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .flatMap(item -> Observable.just(item))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomSaveCallback(this));
    }

    /**
     * Members are removed by friend id, unlike additions, which use wechat ids.
     */
    public void removeMembers(long roomId, long userId, List<FriendBean> memberBeans) {
        List<Long> friendIds = new ArrayList<>();
        for (FriendBean item : memberBeans) {
            friendIds.add(item.getFriendsId());
        }

        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .removeChatRoomMembers(UserSession.getInstance().getUser().getMerchantId(), roomId, userId, friendIds)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new ChatRoomMemberCallback(this));
    }
}
