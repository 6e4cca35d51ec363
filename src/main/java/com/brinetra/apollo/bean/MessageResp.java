/*
 * Holds the outcome of sending a chat message, filled from one of two protobuf result types by its
 * static factories. Each factory copies a different subset of fields. Fields it does not copy keep
 * their defaults: false, 0 or null.
 */
package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.SendWXChatMessageApolloIdResultOuterClass;
import com.brinetra.im.library.protoc.SendWxChatMessageResultOuterClass;

public class MessageResp {
    public String clientMsgId;
    public boolean isSuccess;
    public long wechatTime;
    public long msgId;
    /**
     * The ApolloId result's message text, or the extra field of the other result type.
     */
    public String message;
    public long msgSvrId;
    /**
     * Only the ApolloId factory sets this; it stays 0 for the other result type.
     */
    public int errorStatus;
    /**
     * A long here, while Message stores locMsgId as a String.
     */
    public long locMsgId;
    public String fromWechatId;
    public String toWechatId;

    public String getFromWechatId() {
        return fromWechatId;
    }

    public void setFromWechatId(String fromWechatId) {
        this.fromWechatId = fromWechatId;
    }

    public String getToWechatId() {
        return toWechatId;
    }

    public void setToWechatId(String toWechatId) {
        this.toWechatId = toWechatId;
    }

    public long getWechatTime() {
        return wechatTime;
    }

    public void setWechatTime(long wechatTime) {
        this.wechatTime = wechatTime;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getMsgSvrId() {
        return msgSvrId;
    }

    public void setMsgSvrId(long msgSvrId) {
        this.msgSvrId = msgSvrId;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public long getLocMsgId() {
        return locMsgId;
    }

    public void setLocMsgId(long locMsgId) {
        this.locMsgId = locMsgId;
    }

    /**
     * Copies success, client id, local id, message and error status. msgSvrId, msgId, wechatTime
     * and both wechat ids stay 0 or null.
     */
    public static MessageResp createMsgResp(SendWXChatMessageApolloIdResultOuterClass.SendWXChatMessageApolloIdResult idResult) {
        MessageResp messageResp = new MessageResp();
        messageResp.setSuccess(idResult.getIsSuccess());
        messageResp.setClientMsgId(idResult.getClientMsgId());
        messageResp.setLocMsgId(idResult.getLocMsgId());
        messageResp.setMessage(idResult.getMessage());
        messageResp.setErrorStatus(idResult.getErrorStatus());
        return messageResp;
    }


    /**
     * Copies everything except errorStatus. locMsgId comes from getLocalMsgId and message from
     * getExtra.
     */
    public static MessageResp createMsgResp(SendWxChatMessageResultOuterClass.SendWxChatMessageResult sendWxChatMessageResult) {
        MessageResp messageResp = new MessageResp();
        messageResp.setSuccess(sendWxChatMessageResult.getIsSuccess());
        messageResp.setClientMsgId(sendWxChatMessageResult.getClientMsgId());
        messageResp.setLocMsgId(sendWxChatMessageResult.getLocalMsgId());
        messageResp.setMessage(sendWxChatMessageResult.getExtra());
        messageResp.setMsgSvrId(sendWxChatMessageResult.getMsgSvrId());
        messageResp.setMsgId(sendWxChatMessageResult.getMsgId());
        messageResp.setWechatTime(sendWxChatMessageResult.getWechatTime());
        messageResp.setFromWechatId(sendWxChatMessageResult.getFromWechatId());
        messageResp.setToWechatId(sendWxChatMessageResult.getToWechatId());
        return messageResp;
    }
}
