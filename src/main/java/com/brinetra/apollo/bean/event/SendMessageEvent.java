/*
 * Event holding an outgoing message as an Object, plus three optional display strings and a
 * default SendMsgCallback. When a send fails and the message is a Message, the callback sets its
 * send status to 8 and saves it through the message DAO. It then copies that status into the
 * Conversation found by the same client message id and posts a ConversationEvent status update.
 * After that it reposts the failure data on RxBus and shows a send-timeout toast.
 */
package com.brinetra.apollo.bean.event;

import app.chat.im.core.callback.SendMsgCallback;
import app.net.observer.SuccessObserver;
import app.net.schedule.SchedulerTransformers;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;

public class SendMessageEvent {

    public String nickName;
    public String headImage;
    public String headNickName;
    public Object message;
    /**
     * The field initializer runs before the constructor body, but the callback reads message only
     * when onSendFail fires, so it uses whatever message holds at that moment.
     */
    public SendMsgCallback sendMsgCallback = new SendMsgCallback() {
        @Override
        public void onSendFail(Object data) {
            // Any payload that is not a Message is skipped entirely: no status change, no repost
            // of data and no toast.
            if(message instanceof Message)
            {
                Message sendingMessage = (Message) message;
                sendingMessage.setSendStatus(8);
                // fromCallable delays the insert until subscription, and the insert result flows
                // on as s, which the observer receives as a Long.
                Observable.fromCallable(()->AppDatabase.getInstance().getMessageDao().insertMessage(sendingMessage))
                        .flatMap(s -> {
                            // The conversation is looked up by client message id. When none
                            // matches, its update and the ConversationEvent are skipped, but the
                            // stream still emits.
                            Conversation conversation = AppDatabase.getInstance().getConversationDao().getByClientMsgId(sendingMessage.getClientMsgId());
                            if (conversation != null) {
                                conversation.setSendStatus(sendingMessage.getSendStatus());
                                AppDatabase.getInstance().getConversationDao().update(conversation);
                                // This post runs inside flatMap, so it always comes before the
                                // data repost and the toast in onSuccess.
                                RxBus.getInstance().post(new ConversationEvent(ConversationEvent.TYPE_UPDATE_STATUS, conversation));
                            }

                            // Passes the insert result through unchanged to onSuccess.
                            return Observable.just(s);
                        }) .compose(SchedulerTransformers.ioToMainThread())
                        .subscribe(new SuccessObserver<Long>() {
                            @Override
                            public void onSuccess(Long messageId) {
                                // The original failure data is reposted on RxBus exactly as the
                                // callback received it.
                                RxBus.getInstance().post(data);
                                ToastUtils.showToast(BrineTraApplication.getContext(), "发送超时");
                            }
                        });
            }
        }
    };

    /**
     * The three display strings stay null with this constructor.
     */
    public SendMessageEvent(Object message) {
        this.message = message;
    }

    public SendMessageEvent(Object message,String headNickName,String headImage,String nickName) {
        this.message = message;
        this.headNickName = headNickName;
        this.headImage = headImage;
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadNickName() {
        return headNickName;
    }

    public Object getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public SendMsgCallback getSendMsgCallback() {
        return sendMsgCallback;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadNickName(String headNickName) {
        this.headNickName = headNickName;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Replacing the callback drops the default failure handling defined above.
     */
    public void setSendMsgCallback(SendMsgCallback sendMsgCallback) {
        this.sendMsgCallback = sendMsgCallback;
    }
}
