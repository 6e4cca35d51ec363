/*
 * Collects the fields of one transfer request: cluster and friend ids, from and to wechat ids, a
 * chat room id, a personal id, an invalid time and two transaction ids. Each method reads or
 * writes exactly one field.
 */
package com.brinetra.apollo.bean;

/**
 * 处理微信转账的请求bean
 */
public class RequestTransferBean {

    public int clusterId;
    public int friendId;
    public String fromWechatId;
    public String toWechatId;
    /**
     * Starts as an empty string, so a request that never sets it reports "" rather than null.
     */
    public String wxChatRoomId = "";
    /**
     * Stored as int, unlike the long personalId in MomentsQuery and NewFriendBean. A long value
     * must be cast and fits only within int range.
     */
    public int personalId;
    /**
     * No unit is applied here; the number is kept as given.
     */
    public int invalidTime;
    public String transcationId;
    public String transferId;

    public int getClusterId() {
        return clusterId;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getFromWechatId() {
        return fromWechatId;
    }

    public int getInvalidTime() {
        return invalidTime;
    }

    public int getPersonalId() {
        return personalId;
    }

    public String getToWechatId() {
        return toWechatId;
    }

    public String getTranscationId() {
        return transcationId;
    }

    public String getTransferId() {
        return transferId;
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

    public void setInvalidTime(int invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setPersonalId(int personalId) {
        this.personalId = personalId;
    }

    public void setToWechatId(String toWechatId) {
        this.toWechatId = toWechatId;
    }

    public void setTranscationId(String transcationId) {
        this.transcationId = transcationId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setWxChatRoomId(String wxChatRoomId) {
        this.wxChatRoomId = wxChatRoomId;
    }
}
