/*
 * Holds one message from history in fields with capitalized names, covering sender and receiver
 * ids, content, type, timestamps, send status and cluster display data. The to method copies most
 * of these fields into a new Message and gives that Message a fresh random client message id. No
 * other method here does anything beyond getting or setting a field.
 */
package com.brinetra.apollo.bean;

import java.util.UUID;

public class HistoryMessageBean {

    /**
     * The fields start with a capital letter, unlike the other beans. The getters and setters map
     * them to the usual camel-case accessor names.
     */
    public String Account;
    public String AtWxIds;
    public int ChatId;
    public String Content;
    /**
     * CreateTimeStamp is the only long among the numeric fields. Every id here, such as FriendId,
     * PersonalId, ChatId and ClusterId, is an int.
     */
    public long CreateTimeStamp;
    public int FriendId;
    public String FromWechatId;
    public int IsSend;
    public String MsgSvrId;
    public int MsgType;
    public int PersonalId;
    public int SendStatus;
    public String ToWechatId;
    public int UserId;
    public String UserName;
    public String WxChatRoomId;
    public int Duration;
    public String LocMsgId;
    public String ClusterHeadImgUrl;
    public String ClusterMsgUserNickName;
    //用户组昵称
    public String ClusterName;
    public int ClusterId;
    public int CmdType;

    public String getAccount() {
        return Account;
    }

    public String getAtWxIds() {
        return AtWxIds;
    }

    public int getChatId() {
        return ChatId;
    }

    public String getClusterHeadImgUrl() {
        return ClusterHeadImgUrl;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public String getClusterMsgUserNickName() {
        return ClusterMsgUserNickName;
    }

    public String getClusterName() {
        return ClusterName;
    }

    public int getCmdType() {
        return CmdType;
    }

    public String getContent() {
        return Content;
    }

    public long getCreateTimeStamp() {
        return CreateTimeStamp;
    }

    public int getDuration() {
        return Duration;
    }

    public int getFriendId() {
        return FriendId;
    }

    public String getFromWechatId() {
        return FromWechatId;
    }

    public int getIsSend() {
        return IsSend;
    }

    public String getLocMsgId() {
        return LocMsgId;
    }

    public String getMsgSvrId() {
        return MsgSvrId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getPersonalId() {
        return PersonalId;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public String getToWechatId() {
        return ToWechatId;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getWxChatRoomId() {
        return WxChatRoomId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAtWxIds(String atWxIds) {
        AtWxIds = atWxIds;
    }

    public void setChatId(int chatId) {
        ChatId = chatId;
    }

    public void setClusterHeadImgUrl(String clusterHeadImgUrl) {
        ClusterHeadImgUrl = clusterHeadImgUrl;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public void setClusterMsgUserNickName(String clusterMsgUserNickName) {
        ClusterMsgUserNickName = clusterMsgUserNickName;
    }

    public void setClusterName(String clusterName) {
        ClusterName = clusterName;
    }

    public void setCmdType(int cmdType) {
        CmdType = cmdType;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        CreateTimeStamp = createTimeStamp;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setFriendId(int friendId) {
        FriendId = friendId;
    }

    public void setFromWechatId(String fromWechatId) {
        FromWechatId = fromWechatId;
    }

    public void setIsSend(int isSend) {
        IsSend = isSend;
    }

    public void setLocMsgId(String locMsgId) {
        LocMsgId = locMsgId;
    }

    public void setMsgSvrId(String msgSvrId) {
        MsgSvrId = msgSvrId;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public void setPersonalId(int personalId) {
        PersonalId = personalId;
    }

    public void setSendStatus(int sendStatus) {
        SendStatus = sendStatus;
    }

    public void setToWechatId(String toWechatId) {
        ToWechatId = toWechatId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setWxChatRoomId(String wxChatRoomId) {
        WxChatRoomId = wxChatRoomId;
    }

    /**
     * Builds a new Message from this bean through its getters. Twenty fields are copied one by
     * one. AtWxIds, UserId and CmdType are not passed on, so the Message keeps whatever defaults
     * it starts with for them. Each call returns a separate Message, and this bean is left
     * unchanged.
     */
    public Message to(){
        Message message = new Message();
        message.setPersonalId(this.getPersonalId());
        message.setFromWechatId(this.getFromWechatId());
        message.setClusterId(this.getClusterId());
        message.setWxChatRoomId(this.getWxChatRoomId());
        message.setFriendId(this.getFriendId());
        message.setToWechatId(this.getToWechatId());
        message.setContent(this.getContent());
        message.setMsgType(this.getMsgType());
        message.setSendStatus(this.getSendStatus());
        message.setCreateTimeStamp(this.getCreateTimeStamp());
        message.setIsSend(this.getIsSend());
        message.setDuration(this.getDuration());
        // A new random UUID is generated on every call, so converting the same history bean twice
        // gives two Messages with different client message ids. MsgSvrId and LocMsgId, by
        // contrast, are copied unchanged.
        message.setClientMsgId(UUID.randomUUID().toString());
        message.setMsgSvrId(this.getMsgSvrId());
        message.setChatId(this.getChatId());
        message.setLocMsgId(this.getLocMsgId());
        message.setClusterHeadImgUrl(this.getClusterHeadImgUrl());
        message.setClusterMsgUserNickName(this.getClusterMsgUserNickName());
        message.setClusterName(this.getClusterName());
        message.setAccount(this.getAccount());
        message.setUserName(this.getUserName());
        return message;
    }
}
