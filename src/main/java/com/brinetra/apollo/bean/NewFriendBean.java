/*
 * Plain holder for one incoming friend request: who sent it, its text and source, which hosted
 * account received it, and its agree status. Each method reads or writes exactly one field.
 * createtime is kept as a String and never parsed.
 */
package com.brinetra.apollo.bean;

public class NewFriendBean {

    public int agreeStatus;//同意并添加

    public String bigHeadImgurl;//大头像地址

    public String content;//内容

    public String createtime;//时间

    /**
     * friendsId and merchantId are int here while personalId is long, so ids taken from long
     * sources need a cast to fit these two.
     */
    public int friendsId;

    public String fromNickName;//申请人微信昵称

    public String fromWechatId;//申请人微信id

    public int merchantId;

    public long personalId;//托管账号

    public String personalName;//托管名称

    public int scene;

    public String source;//来源

    public String ticket;

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getBigHeadImgurl() {
        return bigHeadImgurl;
    }

    public void setBigHeadImgurl(String bigHeadImgurl) {
        this.bigHeadImgurl = bigHeadImgurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor pair is spelled CreateTime while the field is createtime. Tools that map by
     * field name see createtime, and tools that map by bean property see createTime.
     */
    public String getCreateTime() {
        return createtime;
    }

    public void setCreateTime(String createtime) {
        this.createtime = createtime;
    }

    public int getFriendsId() {
        return friendsId;
    }

    public void setFriendsId(int friendsId) {
        this.friendsId = friendsId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromWechatId() {
        return fromWechatId;
    }

    public void setFromWechatId(String fromWechatId) {
        this.fromWechatId = fromWechatId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
