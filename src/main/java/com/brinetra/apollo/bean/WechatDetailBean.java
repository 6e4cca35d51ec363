package com.brinetra.apollo.bean;

/**
 * A WeChat account's public details, looked up by its wechat id to complete a card.
 */
public class WechatDetailBean {
    public String nickName;
    public String headImgUrl;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
