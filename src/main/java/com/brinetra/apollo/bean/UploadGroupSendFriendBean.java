/*
 * Mutable holder of one friend entry for a group send, with ids kept as longs and profile text as
 * strings, all passed through unchanged by the getters and setters.
 */
package com.brinetra.apollo.bean;

import androidx.annotation.NonNull;

import app.util.JsonUtils;

public class UploadGroupSendFriendBean {
    public long friendsId;
    public String headImgUrl;
    public String nickName;
    public long personalId;
    public String remark;
    public String wechatId;
    public String wechatNo;

    public long getFriendsId() {
        return friendsId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPersonalId() {
        return personalId;
    }

    public String getRemark() {
        return remark;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setFriendsId(long friendsId) {
        this.friendsId = friendsId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    /**
     * Delegates to JsonUtils.toJson, so logging this bean or concatenating it into a string shows
     * what that method returns for it, not Object's default class-and-hash text.
     */
    @NonNull
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
