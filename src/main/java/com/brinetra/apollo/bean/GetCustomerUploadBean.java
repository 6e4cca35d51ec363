/*
 * Carries the ids that identify one customer record: a friend id, merchant and personal ids, and
 * two WeChat id strings. The class has no logic beyond getters and setters, except for toString.
 */
package com.brinetra.apollo.bean;

import androidx.annotation.NonNull;

import app.util.JsonUtils;

public class GetCustomerUploadBean {

    public long friendId;
    public long merchantId;
    public long personalId;
    public String personalWechatid;
    public String wechatId;

    public long getFriendId() {
        return friendId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public String getPersonalWechatid() {
        return personalWechatid;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setPersonalWechatid(String personalWechatid) {
        this.personalWechatid = personalWechatid;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * toString returns the JSON that JsonUtils.toJson builds from this object, so logs and string
     * concatenation show the field values instead of the default class-and-hash text.
     */
    @Override
    @NonNull
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
