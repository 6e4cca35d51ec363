/*
 * Room entity for one row of the conversation table, keyed by the pair of target id and chat type,
 * so a person and a group with the same numeric id stay separate rows. equals and hashCode use the
 * same pair, which keeps in-memory sets and maps consistent with the table key. Fields marked
 * @Ignore are not stored: common is parsed lazily from content, and getShowContent turns the
 * message type into preview text, preferring any draft. genConversation builds a fresh row with
 * the text type and the current time.
 */
package com.brinetra.apollo.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.util.JsonUtils;

@Entity(tableName = "conversation", primaryKeys = {"target_id", "chat_type"
})
public class Conversation {

    public final static int TYPE_PERSONAL = 1;
    public final static int TYPE_GROUP = 2;
    // Not a column, so it is gone whenever the row is reloaded from the database.
    @Ignore
    public String searchMsg;
    //1为单聊，2为群聊
    @ColumnInfo(name = "chat_type")
    public int chatType;
    @ColumnInfo(name = "target_id")
    public long targetId;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "send_status")
    public int sendStatus;
    @ColumnInfo(name = "type")
    public int type;
    @ColumnInfo(name = "last_reply_time")
    public long lastReplyTime;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "nick_name")
    public String nickName;
    @ColumnInfo(name = "head_image_url")
    public String headImageUrl;
    @ColumnInfo(name = "is_at_me")
    public boolean isAtMe;
    @ColumnInfo(name = "unread_msg")
    public int unreadMsg;
    @ColumnInfo(name = "draft")
    public String draft;
    @ColumnInfo(name = "top")
    public int top;
    @ColumnInfo(name = "personal_id")
    public long personalId;
    @ColumnInfo(name = "wechat_id")
    public String wechatId;
    @ColumnInfo(name = "client_msg_id")
    public String clientMsgId;
    // Not stored; getCommon rebuilds it from content after a row is loaded.
    @Ignore
    public CommonMessageBean common;
    @Ignore
    public String msgId;

    // Content starts empty and type is 1, the text branch of getShowContent; sendStatus is set to
    // 4. lastReplyTime is the wall-clock time of the call in milliseconds. unreadMsg, top, draft
    // and isAtMe keep Java defaults (0, 0, null, false).
    public static Conversation genConversation(long targetId, int chatType, long personalId, String name, String nickName, String headImageUrl, String wechatid) {
        Conversation conversation = new Conversation();
        conversation.setChatType(chatType);
        conversation.setTargetId(targetId);
        conversation.setContent("");
        conversation.setSendStatus(4);
        conversation.setType(1);
        conversation.setLastReplyTime(System.currentTimeMillis());
        conversation.setName(name);
        conversation.setNickName(nickName);
        conversation.setWechatId(wechatid);
        conversation.setHeadImageUrl(headImageUrl);
        conversation.setPersonalId(personalId);
        return conversation;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Conversation) {
            // Only targetId and chatType are compared, so two objects for the same chat are equal
            // even if their name, content or unread count differ.
            return this.targetId == ((Conversation) obj).targetId && this.chatType == ((Conversation) obj).chatType;
        } else {
            // Object.equals compares identity, which the first branch already ruled out, so this
            // returns false.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, then mixes in chatType;
        // targetId 5 with chatType 2 gives 31*5+2 = 157.
        return 31 * (int) (targetId ^ (targetId >>> 32)) + chatType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public CommonMessageBean getCommon() {
        // Parses once and caches the result; if the parse gives null, the next call parses again.
        if (common == null) {
            setCommon(JsonUtils.parseObject(getRealContent(), CommonMessageBean.class));
        }
        return common;
    }

    public String getContent() {
        return content;
    }

    public String getDraft() {
        return draft;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public long getLastReplyTime() {
        return lastReplyTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPersonalId() {
        return personalId;
    }

    public String getRealContent() {
        return content;
    }

    public String getSearchMsg() {
        return searchMsg;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getShowContent() {
        // A non-empty draft wins over every message type: a chat with draft "hi" and type 3 shows
        // "hi" rather than the image label.
        if (!TextUtils.isEmpty(draft)) {
            return draft;
        }
        switch (type) {
            case 1://文本
                // getCommon may parse content here; when the parse gives null, the raw content
                // string is shown instead.
                if (getCommon() != null) {
                    return getCommon().getText();
                } else {
                    return getContent();
                }
            case 3://图片
                return "[图片]";
            case 34://语音
                return "[语音]";
            case 42://名片
                return "[名片]";
            case 43://视频
                return "[视频]";
            case 47://表情包
                return "[自定义表情消息]";
            case 48://位置
                return "[位置]";
            // Some codes share a label: 50 and 64 give the call label, 570425393 and 10000 the
            // system label, and -24 and -5 the link label.
            case 50:
            case 64://通话
                return "[通话]";
            case 419430449://转账
                return "[转账]";
            case 1048625://表情包
                return "[自定义表情消息]";
            case 570425393:
            case 10000://系统消息
                return "[系统消息]";
            case -33:
            case -36:
                return "[小程序]";
            case -1879048186:
                return "[实时位置]";
            case -24:
                return "[链接]";
            case -5:
                return "[链接]";
            case -19:
                return "[聊天记录]";
            case -6:
                return "[文件]";
            case 436207665:
                return "[微信红包]";
            // Any code not listed, including 0 for a row whose type was never set, gets this
            // fallback text asking the user to view the message on the work phone.
            default:
                return "该消息不支持查看，请在工作手机查看";
        }
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public String getWechatId() {
        return wechatId;
    }

    public boolean isAtMe() {
        return isAtMe;
    }

    public void setAtMe(boolean atMe) {
        isAtMe = atMe;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setCommon(CommonMessageBean common) {
        this.common = common;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLastReplyTime(long lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setSearchMsg(String searchMsg) {
        this.searchMsg = searchMsg;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
