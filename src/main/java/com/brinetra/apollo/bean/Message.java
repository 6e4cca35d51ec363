/*
 * Stores one chat message, direct or group, as a Room row, with extra in-memory fields that are
 * not persisted. The content column holds JSON, and whichever of setContent and setMsgType runs
 * second makes initObject parse it into the typed bean for that msgType. Outgoing messages are
 * built from FriendBean or ChatRoomBean senders and recipients. They start in the sending state
 * with a random UUID clientMsgId, which is the only field equals compares. Incoming ones are
 * copied from a ReceiveWXChatMessage protobuf, and a non-zero clusterId marks a group message for
 * isOwner and getGroupMemberWechatId.
 */
package com.brinetra.apollo.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.util.JsonUtils;

import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass;

import java.io.Serializable;
import java.util.UUID;

@Entity(tableName = "message")
public class Message implements Cloneable, Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "chat_id")
    public long chatId;

    /**
     * Only the protobuf factory sets this; outgoing messages keep null until something else
     * assigns it.
     */
    @ColumnInfo(name = "msg_svr_id")
    public String msgSvrId;
    @ColumnInfo(name = "loc_msg_id")
    public String locMsgId;
    /**
     * Comes from the ChatRoomBean for outgoing group messages and from the protobuf for incoming
     * ones; outgoing one-to-one messages leave it null.
     */
    @ColumnInfo(name = "cluster_name")
    public String clusterName;

    @ColumnInfo(name = "cluster_head_img")
    public String clusterHeadImgUrl;

    /**
     * For one-to-one sends this is read from the receiving FriendBean, but the chat-room
     * constructor reads it from the sender.
     */
    @ColumnInfo(name = "personal_id")
    public long personalId;
    @ColumnInfo(name = "from_wechat_id")
    public String fromWechatId;
    /**
     * Set from the sender FriendBean by the outgoing constructors; the protobuf factory leaves it
     * null.
     */
    public String nickName;

    /**
     * Sender avatar URL from the FriendBean in outgoing constructors, null for messages built from
     * the protobuf.
     */
    public String headImage;
    @ColumnInfo(name = "friend_id")
    public long friendId;
    @ColumnInfo(name = "to_wechat_id")
    public String toWechatId;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "msg_type")
    public int msgType;
    /**
     * Text used for searching; the text factories set it directly, and initObject overwrites it
     * from CommonMessageBean for text and media types.
     */
    @ColumnInfo(name = "search_text")
    public String searchText;
    /**
     * Outgoing constructors set MessageType.MESSAGE_SENDING; incoming messages copy whatever
     * status the protobuf carries.
     */
    @ColumnInfo(name = "send_status")
    public int sendStatus;
    @ColumnInfo(name = "create_time_stamp")
    public long createTimeStamp;
    /**
     * Outgoing constructors set 1, and isOwner needs it to be 1 before a one-to-one message counts
     * as owned by its sender.
     */
    @ColumnInfo(name = "is_send")
    public int isSend;
    @ColumnInfo(name = "duration")
    public long duration;

    /**
     * For the image, voice and video factories this is the only reference to the media, because
     * they set no content.
     */
    @ColumnInfo(name = "local_url")
    public String localUrl;

    /**
     * The protobuf's repeated at-id list, kept as one JSON string written by JsonUtils.
     */
    @ColumnInfo(name = "at_wx_ids")
    public String atWxIds;

    /**
     * A random UUID for outgoing messages, or the protobuf's local id when that is present and not
     * "0".
     */
    @ColumnInfo(name = "client_msg_id")
    public String clientMsgId;

    /**
     * Zero means a one-to-one message; any other value makes isOwner and getGroupMemberWechatId
     * take their group branch. The chat-room constructor casts the room's cluster id to int.
     */
    @ColumnInfo(name = "cluster_id")
    public int clusterId;
    @ColumnInfo(name = "wx_chat_room_id")
    public String wxChatRoomId;
    @ColumnInfo(name = "status")
    public int status;
    @ColumnInfo(name = "cluster_msg_user_nickname")
    public String clusterMsgUserNickName;

    @Ignore
    public String account;

    /**
     * Not persisted; it holds -1 until setProgress changes it.
     */
    @Ignore
    public int progress = -1;

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Ignore
    public boolean showTitle;

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    @Ignore
    public int cmdType;



    /**
     * Typed views of content filled by initObject; each parse sets only the bean matching msgType.
     * A bean from an earlier type is not cleared when msgType changes.
     */
    @Ignore
    public
    SystemMessageBean systemMsg;
    @Ignore
    public
    CommonMessageBean common;
    @Ignore
    public
    MsgFileBean file;
    @Ignore
    public
    CardBean card;
    @Ignore
    public
    TransferBean transfer;
    @Ignore
    public
    RedPackBean redPack;

    @Ignore
    public String searchMsg;
    @Ignore
    public String msgId;
    @Ignore
    public String userName;

    public String getSearchMsg() {
        return searchMsg;
    }

    public void setSearchMsg(String searchMsg) {
        this.searchMsg = searchMsg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getClusterHeadImgUrl() {
        return clusterHeadImgUrl;
    }

    public void setClusterHeadImgUrl(String clusterHeadImgUrl) {
        this.clusterHeadImgUrl = clusterHeadImgUrl;
    }

    @NonNull
    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(@NonNull String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public long getChatId() {
        return chatId;
    }

    public SystemMessageBean getSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(SystemMessageBean systemMsg) {
        this.systemMsg = systemMsg;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public TransferBean getTransfer() {
        return transfer;
    }

    public void setTransfer(TransferBean transfer) {
        this.transfer = transfer;
    }

    public RedPackBean getRedPack() {
        return redPack;
    }

    public void setRedPack(RedPackBean redPack) {
        this.redPack = redPack;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public CommonMessageBean getCommon() {
        return common;
    }

    public void setCommon(CommonMessageBean common) {
        this.common = common;
    }

    public MsgFileBean getFile() {
        return file;
    }

    public void setFile(MsgFileBean file) {
        this.file = file;
    }

    public String getAtWxIds() {
        return atWxIds;
    }

    public void setAtWxIds(String atWxIds) {
        this.atWxIds = atWxIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClusterMsgUserNickName() {
        return clusterMsgUserNickName;
    }

    public void setClusterMsgUserNickName(String clusterMsgUserNickName) {
        this.clusterMsgUserNickName = clusterMsgUserNickName;
    }

    public String getLocMsgId() {
        return locMsgId;
    }

    public void setLocMsgId(String locMsgId) {
        this.locMsgId = locMsgId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsgSvrId() {
        return msgSvrId;
    }

    public void setMsgSvrId(String msgSvrId) {
        this.msgSvrId = msgSvrId;
    }

    public int getMsgInnerType() {
        // For file messages the inner type is the file bean's type negated, so a file of type 6
        // gives -6, matching MESSAGE_FILE_FILE. A file message whose content failed to parse or was
        // never set has no file bean and keeps its own type.
        return msgType == MessageType.MESSAGE_FILE && file != null ? -file.getType() : msgType;
    }

    /**
     * Object.clone makes a shallow copy: beans and strings are shared with the original.
     * clientMsgId is copied as well, so the clone equals the original.
     */
    @Override
    public Message clone() throws CloneNotSupportedException {
        return (Message) super.clone();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Message() {

    }


    /**
     * Builds an outgoing one-to-one message: sending state, current time, isSend 1 and a fresh
     * UUID. Content and msgType stay unset, so no bean is parsed yet.
     */
    public Message(FriendBean from, FriendBean to) {
        this.personalId = to.getPersonalId();
        this.fromWechatId = from.getWechatId();
        this.nickName = from.getShowName();
        this.headImage = from.getHeadImgUrl();
        this.friendId = to.getFriendsId();
        this.toWechatId = to.getWechatId();
        this.sendStatus = MessageType.MESSAGE_SENDING;
        this.createTimeStamp = System.currentTimeMillis();
        this.isSend = 1;
        clientMsgId = UUID.randomUUID().toString();
    }

    /**
     * Forwards an existing message's content, duration, local file and type to a new recipient
     * under a new clientMsgId. setContent runs while msgType is still 0, so it does not parse;
     * setMsgType then finds content and parses once. Null source content means no parse at all.
     */
    public Message(FriendBean from, FriendBean to, Message message) {
        this(from, to);
        setContent(message.getContent());
        this.duration = message.getDuration();
        this.setLocalUrl(message.getLocalUrl());
        this.setMsgType(message.getMsgType());
    }


    /**
     * Outgoing group message: toWechatId and wxChatRoomId both get the room id, friendId stays 0,
     * and personalId comes from the sender.
     */
    public Message(FriendBean from, ChatRoomBean chatRoomBean) {
        this.personalId = from.getPersonalId();
        this.fromWechatId = from.getWechatId();
        this.nickName = from.getShowName();
        this.headImage = from.getHeadImgUrl();

        this.clusterId = (int) chatRoomBean.getClusterId();
        this.wxChatRoomId = chatRoomBean.getWxChatroomId();
        this.toWechatId = chatRoomBean.getWxChatroomId();
        this.sendStatus = MessageType.MESSAGE_SENDING;
        this.createTimeStamp = System.currentTimeMillis();
        this.isSend = 1;
        clientMsgId = UUID.randomUUID().toString();
        this.clusterName = chatRoomBean.getClusterName();
        this.clusterHeadImgUrl = chatRoomBean.getHeadImgUrl();

    }

    /**
     * Same forwarding as the one-to-one copy constructor, addressed to a chat room; parsing again
     * happens only in setMsgType.
     */
    public Message(FriendBean from, ChatRoomBean to, Message message) {
        this(from, to);
        setContent(message.getContent());
        this.duration = message.getDuration();
        this.setLocalUrl(message.getLocalUrl());
        this.setMsgType(message.getMsgType());
    }


    /**
     * Copies an incoming protobuf field by field. Content is set before msgType while msgType is
     * still 0, so initObject runs once, from setMsgType, with content already in place. nickName
     * and headImage are not filled here.
     */
    public static Message createTxtMessage(ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage receiveWXChatMessage) {
        Message message = new Message();

        message.setPersonalId(receiveWXChatMessage.getPersonalId());
        message.setFromWechatId(receiveWXChatMessage.getFromWechatId());
        message.setClusterId(receiveWXChatMessage.getClusterId());
        message.setWxChatRoomId(receiveWXChatMessage.getWxChatRoomId());
        message.setFriendId(receiveWXChatMessage.getFriendId());
        message.setToWechatId(receiveWXChatMessage.getToWechatId());
        message.setContent(receiveWXChatMessage.getContent());
        message.setMsgType(receiveWXChatMessage.getMsgType());
        message.setSendStatus(receiveWXChatMessage.getSendStatus());
        message.setCreateTimeStamp(receiveWXChatMessage.getCreateTimeStamp());
        message.setIsSend(receiveWXChatMessage.getIsSend());
        message.setDuration(receiveWXChatMessage.getDuration());
        // True when the protobuf's local id is neither empty nor "0"; that id then becomes
        // clientMsgId, otherwise a new UUID does. For example, local id "0" gives a random
        // clientMsgId while locMsgId still stores "0".
        boolean locIsEmpty = !TextUtils.isEmpty(receiveWXChatMessage.getLocMsgId()) && !"0".equals(receiveWXChatMessage.getLocMsgId());
        message.setClientMsgId(locIsEmpty ? receiveWXChatMessage.getLocMsgId() : UUID.randomUUID().toString());
        message.setMsgSvrId(receiveWXChatMessage.getMsgSvrId());
        message.setChatId(receiveWXChatMessage.getChatId());
        message.setLocMsgId(receiveWXChatMessage.getLocMsgId());
        message.setCmdType(receiveWXChatMessage.getCmdType());
        message.setClusterHeadImgUrl(receiveWXChatMessage.getClusterHeadImgUrl());
        message.setClusterMsgUserNickName(receiveWXChatMessage.getClusterMsgUserNickName());
        message.setClusterName(receiveWXChatMessage.getClusterName());

        message.setAtWxIds(JsonUtils.toJson(receiveWXChatMessage.getAtWxIdsList()));

        return message;
    }


    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public String getFromWechatId() {
        return fromWechatId;
    }

    public void setFromWechatId(String fromWechatId) {
        this.fromWechatId = fromWechatId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getToWechatId() {
        return toWechatId;
    }

    public void setToWechatId(String toWechatId) {
        this.toWechatId = toWechatId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parses only when a non-zero type is already set; together with setMsgType, this means the
     * second of the two setters triggers initObject.
     */
    public void setContent(String content) {
        this.content = content;
        if (msgType != 0) {
            initObject();
        }
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Re-parses whenever content exists, so changing the type of a message that has content fills
     * the bean for the new type.
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
        if (content != null) {
            initObject();
        }
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getWxChatRoomId() {
        return wxChatRoomId;
    }

    public void setWxChatRoomId(String wxChatRoomId) {
        this.wxChatRoomId = wxChatRoomId;
    }

    /**
     * Returns fromWechatId only for group messages; one-to-one messages get an empty string rather
     * than null.
     */
    public String getGroupMemberWechatId() {
        if (getClusterId() != 0) {
            return fromWechatId;
        }
        return "";
    }

    public int getClusterId() {
        return clusterId;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    /**
     * Tells whether wechatId sent this message; wechatId must be non-null. For groups the answer
     * depends only on the content prefix and needs non-null content. For one-to-one messages it
     * needs a matching fromWechatId and isSend equal to 1.
     */
    public boolean isOwner(String wechatId) {
        boolean equals;
        if (getClusterId() != 0) {
            // group content starts with the sender's wechat id followed by ":\n"
            int separatorIndex = getContent().indexOf(":\n");
            // Content "abc:\nhi" has its separator at index 3, giving "abc". Without a separator
            // the comparison is against null and yields false.
            equals = wechatId.equals(separatorIndex != -1 ? getContent().substring(0, separatorIndex) : null);
        } else {
            equals = wechatId.equals(getFromWechatId()) && isSend == 1;
        }
        return equals;
    }

    /**
     * Parses content into the bean matching msgType; types outside these branches, such as
     * MESSAGE_POSITION or MESSAGE_CHAT, get no bean. Any exception is swallowed and leaves fields
     * as they were. That includes a null parse result in the common branch, where reading its text
     * throws.
     */
    private void initObject() {
        try {
            if (msgType == MessageType.MESSAGE_CARD) {
                setCard(JsonUtils.parseObject(getContent(), CardBean.class));
            } else if (msgType == MessageType.MESSAGE_FILE) {
                setFile(JsonUtils.parseObject(getContent(), MsgFileBean.class));
            } else if (msgType == MessageType.MESSAGE_SHARE_RED_PACK) {
                setRedPack(JsonUtils.parseObject(getContent(), RedPackBean.class));
            } else if (msgType == MessageType.MESSAGE_SYSTEM_MESSAGE || msgType == MessageType.MESSAGE_GROUP_SYSTEM_MESSAGE || msgType == MessageType.MESSAGE_GROUP_CHAT) {
                setSystemMsg(JsonUtils.parseObject(getContent(), SystemMessageBean.class));
            } else if (msgType == MessageType.MESSAGE_SHARE_TRAN_MOMEY) {
                setTransfer(JsonUtils.parseObject(getContent(), TransferBean.class));
            } else if (msgType == MessageType.MESSAGE_TXT || msgType == MessageType.MESSAGE_VOICE || msgType == MessageType.MESSAGE_VIDEO || msgType == MessageType.MESSAGE_IMAGE || msgType == MessageType.MESSAGE_INNER_IMAGE || msgType == MessageType.MESSAGE_EMOJI) {
                setCommon(JsonUtils.parseObject(getContent(), CommonMessageBean.class));
                this.searchText = common.getText();
            }
        } catch (Exception e) {
        }
    }

    /**
     * msgType is assigned directly, bypassing setMsgType while content is still null. setContent
     * then parses the JSON back into common and resets searchText from it, so the text ends up in
     * content, common and searchText.
     */
    public static Message createTxtMessage(FriendBean from, FriendBean to, String text) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_TXT;
        CommonMessageBean messageBean = new CommonMessageBean();
        messageBean.setText(text);
        message.setSearchText(text);
        message.setContent(JsonUtils.toJson(messageBean));
        return message;
    }

    /**
     * Same steps as the one-to-one text factory, addressed to a chat room.
     */
    public static Message createTxtMessage(FriendBean from, ChatRoomBean to, String text) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_TXT;
        CommonMessageBean messageBean = new CommonMessageBean();
        messageBean.setText(text);
        message.setSearchText(text);
        message.setContent(JsonUtils.toJson(messageBean));
        return message;
    }

    /**
     * No content is set, so initObject never runs, content stays null and no bean exists; the
     * image is known only by localUrl.
     */
    public static Message createImageMessage(FriendBean from, FriendBean to, String localUrl) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_IMAGE;
        message.setLocalUrl(localUrl);
        return message;
    }

    public static Message createImageMessage(FriendBean from, ChatRoomBean to, String localUrl) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_IMAGE;
        message.setLocalUrl(localUrl);
        return message;
    }

    /**
     * The int duration is widened to long. As with images, content stays null and only localUrl
     * points at the recording.
     */
    public static Message createVoiceMessage(FriendBean from, FriendBean to, String localUrl, int duration) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_VOICE;
        message.setLocalUrl(localUrl);
        message.setDuration(duration);
        return message;
    }

    public static Message createVoiceMessage(FriendBean from, ChatRoomBean to, String localUrl, int duration) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_VOICE;
        message.setLocalUrl(localUrl);
        message.setDuration(duration);
        return message;
    }

    /**
     * Group video message with the same content-less shape as the image factory.
     */
    public static Message createVideoMessage(FriendBean from, ChatRoomBean to, String localUrl) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_VIDEO;
        message.setLocalUrl(localUrl);
        return message;
    }

    public static Message createVideoMessage(FriendBean from, FriendBean to, String localUrl) {
        Message message = new Message(from, to);
        message.msgType = MessageType.MESSAGE_VIDEO;
        message.setLocalUrl(localUrl);
        return message;
    }


    /**
     * Two messages are equal when their clientMsgId strings match, regardless of id or content.
     * The other message's clientMsgId is dereferenced, so it must be set. Non-Message arguments
     * fall to Object.equals, which is false here because identity was already checked.
     */
    @Override
    public boolean equals(@Nullable java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Message) {
            Message message = (Message) obj;
            return message.getClientMsgId().equals(clientMsgId);
        }

        return super.equals(obj);
    }
}
