/*
 * Holds one customer record as plain fields. It has the customer's own ids and names, the linked
 * personal account's ids and names, and merchant and user references. Application, pass and
 * creation times are kept as strings. Two getters add logic: getShowName runs nickName through
 * EmojiConverter.replaceEmojis for display, and getWechatNo falls back to wechatId. Every other
 * member is a direct accessor with no validation.
 */
package com.brinetra.apollo.bean;

import app.emoji.EmojiConverter;

public class CustomerBean {

    public String applyTime;
    /**
     * The times are Strings rather than Date or long, so no parsing or time zone handling happens
     * in this class.
     */
    public String createTime;
    public long friendId;
    public String headImgUrl;
    public long merchantId;
    public String nickName;
    public String passTime;
    public long personalId;
    public String personalNickname;
    public String personalWechatNo;
    public String personalWechatid;
    /**
     * Stored as a raw int; this class neither checks nor interprets its values.
     */
    public int sex;
    public int type;
    public String wechatId;
    public String wechatNo;
    public long rUserId;
    public String rUserName;

    public String getApplyTime() {
        return applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFriendId() {
        return friendId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassTime() {
        return passTime;
    }

    public long getPersonalId() {
        return personalId;
    }

    public String getPersonalNickname() {
        return personalNickname;
    }

    public String getPersonalWechatNo() {
        return personalWechatNo;
    }

    public String getPersonalWechatid() {
        return personalWechatid;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Converts on every call without storing the result, so nickName keeps its raw form for any
     * later save or comparison.
     */
    public String getShowName() {
        return EmojiConverter.replaceEmojis(nickName);
    }

    public int getType() {
        return type;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatNo() {
        // Only null triggers the fallback, and an empty wechatNo is returned as is: with wechatNo
        // null and wechatId "abc" this returns "abc".
        if (wechatNo == null) {
            return wechatId;
        }
        return wechatNo;
    }

    public long getrUserId() {
        return rUserId;
    }

    public String getrUserName() {
        return rUserName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setPersonalNickname(String personalNickname) {
        this.personalNickname = personalNickname;
    }

    public void setPersonalWechatNo(String personalWechatNo) {
        this.personalWechatNo = personalWechatNo;
    }

    public void setPersonalWechatid(String personalWechatid) {
        this.personalWechatid = personalWechatid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public void setrUserId(long rUserId) {
        this.rUserId = rUserId;
    }

    public void setrUserName(String rUserName) {
        this.rUserName = rUserName;
    }
}
