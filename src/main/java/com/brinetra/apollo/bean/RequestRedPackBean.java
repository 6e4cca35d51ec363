/*
 * Collects the fields of one red packet request: cluster and friend ids, three wechat-id strings
 * (from, send and to), a native URL, a personal id, a chat room id and a pay message id. Each
 * method reads or writes exactly one field.
 */
package com.brinetra.apollo.bean;

/**
 * 微信红包收发请求bean
 */
public class RequestRedPackBean {

    public int clusterId;

    public int friendId;

    public String fromWechatId;

    public String sendWechatId;

    public String toWechatId;

    public String nativeUrl;

    /**
     * Stored as int, while MomentsQuery and NewFriendBean hold personalId as long. Copying from
     * those needs a cast, and only values within int range survive it.
     */
    public int personalId;

    /**
     * Starts as an empty string, so the getter returns "" rather than null unless a caller sets
     * null explicitly.
     */
    public String wxChatRoomId = ""; //群id

    public String payMsgId; //交易id

    public int getClusterId() {
        return clusterId;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getFromWechatId() {
        return fromWechatId;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getPayMsgId() {
        return payMsgId;
    }

    public int getPersonalId() {
        return personalId;
    }

    public String getSendWechatId() {
        return sendWechatId;
    }

    public String getToWechatId() {
        return toWechatId;
    }

    public String getWxChatRoomId() {
        return wxChatRoomId;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setFromWechatId(String fromWechatId) {
        this.fromWechatId = fromWechatId;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setPayMsgId(String payMsgId) {
        this.payMsgId = payMsgId;
    }

    public void setPersonalId(int personalId) {
        this.personalId = personalId;
    }

    public void setSendWechatId(String sendWechatId) {
        this.sendWechatId = sendWechatId;
    }

    public void setToWechatId(String toWechatId) {
        this.toWechatId = toWechatId;
    }

    public void setWxChatRoomId(String wxChatRoomId) {
        this.wxChatRoomId = wxChatRoomId;
    }
}
