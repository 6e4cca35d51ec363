package app.net.handler;

import app.net.observer.SuccessObserver;
import app.net.schedule.SchedulerTransformers;
import app.util.RxBus;
import app.message.MessageHandler;
import app.chat.sync.RemoteSendManager;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MessageResp;
import com.brinetra.apollo.bean.event.ChatCloseEvent;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;

/**
 * Message Error Handler
 */
public final class MessageResponseCallback extends SuccessObserver<Message> {
    public final MessageResp response;

    public MessageResponseCallback(MessageResp response) {
        this.response = response;
    }

    @Override
    public void onSuccess(Message msg) {
        msg.setMsgSvrId(String.valueOf(response.getMsgSvrId()));
        msg.setLocMsgId(String.valueOf(response.getLocMsgId()));
        // Status 8 marks the message as failed to send.
        msg.setSendStatus(8);
        // Show on the screen
        if (msg.getStatus() == 0) RxBus.getInstance().post(msg);
        // Remove from the collection
        RemoteSendManager.getInstance().removePending(msg.getClientMsgId());

        // The toast goes through the main scheduler because this callback may run off the UI
        // thread.
        Observable.just(
                response.getMessage())
                .observeOn(SchedulerTransformers.mainScheduler())
                // Show the response message
                .subscribe(new ToastCallback(MessageResponseCallback.this))
        ;

        // Error status 1: close the chat and remove its local data
        if (response.getErrorStatus() == 1) {
            // A nonzero friend id means a private chat; otherwise the message belongs to a group.
            if (msg.getFriendId() != 0) {
                // Private chat
                Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(msg.getFriendId(), 1);
                AppDatabase.getInstance().getMessageDao().deleteByFriendAndPersonal(msg.getFriendId(), msg.getPersonalId());
                // Delete the conversation
                if (conversation != null) {
                    AppDatabase.getInstance().getConversationDao().deleteConversation(conversation);
                }
                // Notify the conversation deletion
                RxBus.getInstance().post(new ConversationEvent(2, conversation));

                // Delete the friend and notify
                FriendBean friend = AppDatabase.getInstance().getFriendDao().getFriendById(msg.getFriendId());
                if (friend != null) {
                    AppDatabase.getInstance().getFriendDao().delete(friend);
                    RxBus.getInstance().post(new FriendEvent(2, friend));
                }

                // Send to close chat window, cannot send message
                RxBus.getInstance().post(new ChatCloseEvent(msg.getPersonalId(), msg.getFriendId(), 1));
            } else {
                // Group chat
                AppDatabase.getInstance().getMessageDao().deleteByClusterAndPersonal(msg.getClusterId(), msg.getPersonalId());
                // Send to CLOSE chat window, cannot send message
                RxBus.getInstance().post(new ChatCloseEvent(msg.getPersonalId(), msg.getClusterId(), 2));

                // Delete the conversation and notify
                Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(msg.getClusterId(), 2);
                if (conversation != null) {
                    AppDatabase.getInstance().getConversationDao().deleteConversation(conversation);
                    RxBus.getInstance().post(new ConversationEvent(2, conversation));
                }

                // Blocks until the chat room loads, so this must run off the main thread.
                ChatRoomBean chatRoom = (ChatRoomBean) AppDatabase.getInstance().getChatRoomDao().findByClusterId(msg.getClusterId()).blockingGet();
                // Delete the group
                AppDatabase.getInstance().getChatRoomDao().deleteRoom(chatRoom);
                // Notify the change of group
                RxBus.getInstance().post(new GroupChangeEvent(3, chatRoom));
            }
        } else {
            // Update conversation
            new MessageHandler.ConversationUpdater(msg, null, null, null).buildObservable().subscribe();
        }
    }
}
