/*
 * Turns a result Intent listing chosen friends, groups and sending accounts into outgoing
 * messages. For each friend and group it finds the sending account with the same personalId and
 * builds a Message whose JSON content depends on the message type. It then posts the message on
 * RxBus as a SendMessageEvent. The static Companion instance holds all the logic.
 */
package app.util;

import android.content.Intent;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.SendMessageEvent;

import app.util.RxBus;

import java.util.ArrayList;

/**
 * 分享消息工厂
 */
public final class ShareMessageFactory {

    public static final Companion Companion = new Companion();

    public final static class Companion{
        public Companion(){}

        /**
         * 发送分享消息
         * @param data           选择结果
         * @param url            消息内容
         * @param thumbUrl       本地文件地址
         * @param duration       消息时长
         * @param msgType        消息类型
         */
        public final void sendSharedMessages(Intent data, String url, String thumbUrl, long duration, int msgType) {
            // The lists are read under fixed extra keys. An absent extra gives null, and iterating
            // it throws NullPointerException.
            ArrayList<FriendBean> friends = data.getParcelableArrayListExtra("result_friend");
            ArrayList<FriendBean> sources = data.getParcelableArrayListExtra("result_source");
            ArrayList<ChatRoomBean> groups = data.getParcelableArrayListExtra("result_group");

            //遍历所有选择的好友 和 自己的账号，过滤出最终发送目标
            for (FriendBean friendBean : friends) {
                // Each friend is sent at most once, from the first source account with an equal
                // personalId; a friend with no matching source gets nothing. For example, a friend
                // with personalId 7 and sources 5 and 7 is sent from source 7.
                for (FriendBean source : sources) {
                    long personalId = friendBean.getPersonalId();
                    if (personalId == source.getPersonalId()) {
                        buildFriendMessage(friendBean, source, url, thumbUrl, duration, msgType);
                        break;
                    }
                }
            }
            //遍历所有选择的群聊 和 自己的账号，过滤出最终发送目标
            for (ChatRoomBean chatRoomBean : groups) {
                // Groups use the same matching, keyed on the group's personalId; each group yields
                // at most one message.
                for (FriendBean source : sources) {
                    long personalId = chatRoomBean.getPersonalId();
                    if (personalId == source.getPersonalId()) {
                        buildChatRoomMessage(chatRoomBean, source, url, thumbUrl, duration, msgType);
                        break;
                    }
                }
            }
        }

        /**
         * Every type keeps url. Types 3 and 47 also copy it into thumb, type 43 sets attachtype 4,
         * and type 1 puts it into text. For example, msgType 1 with url "hi" gives url and text
         * both "hi".
         */
        public final Message buildFriendMessage(FriendBean friendBean, FriendBean source, String url, String thumbUrl, long duration, int msgType) {
            CommonMessageBean commonMessageBean = new CommonMessageBean();
            commonMessageBean.setUrl(url);
            if (msgType == 3 || msgType == 47) {
                commonMessageBean.setThumb(url);
            }
            if (msgType == 43) {
                commonMessageBean.setAttachtype(4);
            }
            if (msgType == 1) {
                commonMessageBean.setText(url);
            }
            // Posting happens inside this method, so calling it sends the message as well as
            // returning it.
            Message message = new Message(source, friendBean);
            message.setContent(JsonUtils.toJson(commonMessageBean));
            message.setDuration(duration);
            message.setLocalUrl(thumbUrl);
            message.setMsgType(msgType);
            // The event carries the friend's display name and avatar URL plus the source account's
            // display name.
            RxBus.getInstance().post(new SendMessageEvent(message, friendBean.getShowName(), friendBean.getHeadImgUrl(), source.getShowName()));
            return message;
        }

        /**
         * Applies the same type rules as buildFriendMessage. Only the Message target and the
         * event's name field, the group's cluster name, differ.
         */
        public final Message buildChatRoomMessage(ChatRoomBean chatRoomBean, FriendBean source, String url, String thumbUrl, long duration, int msgType) {
            CommonMessageBean commonMessageBean = new CommonMessageBean();
            commonMessageBean.setUrl(url);
            if (msgType == 3 || msgType == 47) {
                commonMessageBean.setThumb(url);
            }
            if (msgType == 43) {
                commonMessageBean.setAttachtype(4);
            }
            if (msgType == 1) {
                commonMessageBean.setText(url);
            }
            Message message = new Message(source, chatRoomBean);
            message.setContent(JsonUtils.toJson(commonMessageBean));
            message.setDuration(duration);
            message.setLocalUrl(thumbUrl);
            message.setMsgType(msgType);
            RxBus.getInstance().post(new SendMessageEvent(message, chatRoomBean.getClusterName(), chatRoomBean.getHeadImgUrl(), source.getShowName()));
            return message;
        }
    }
}
