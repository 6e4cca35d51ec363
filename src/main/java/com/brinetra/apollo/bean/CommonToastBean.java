/*
 * Holds a type code, an error message, user, friends and cluster ids, and payment message and
 * transfer id strings behind plain accessors. Every field except type starts with a capital
 * letter, so those setters assign without this.
 */
package com.brinetra.apollo.bean;

public class CommonToastBean {

    public int type;
    public String ErrorMsg;
    public long UserId;
    public long FriendsId;
    public long ClusterId;
    public String PayMsgId;
    public String TransferId;

    public long getClusterId() {
        return ClusterId;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public long getFriendsId() {
        return FriendsId;
    }

    public String getPayMsgId() {
        return PayMsgId;
    }

    public String getTransferId() {
        return TransferId;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return UserId;
    }

    public void setClusterId(long clusterId) {
        // The parameter is lowercase and the field is capitalized, which is why no this. prefix is
        // needed; giving the parameter the field's exact name would turn this into a
        // self-assignment.
        ClusterId = clusterId;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setFriendsId(long friendsId) {
        FriendsId = friendsId;
    }

    public void setPayMsgId(String payMsgId) {
        PayMsgId = payMsgId;
    }

    public void setTransferId(String transferId) {
        TransferId = transferId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }
}
