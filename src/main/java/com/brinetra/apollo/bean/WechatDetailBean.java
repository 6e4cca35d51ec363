package com.brinetra.apollo.bean;

/**
 * 微信号信息: nickname and avatar of a wechat account looked up by its wechat id.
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
}
