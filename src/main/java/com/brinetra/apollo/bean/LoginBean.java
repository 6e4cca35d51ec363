/*
 * Holds the data a login returns: login timestamp, push alias, user info, two FriendBean lists
 * (personal and shop personal), shop info and settings. All fields are public with plain getters
 * and setters, and any field not set stays null, or 0 for the timestamp.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public class LoginBean {

    public long loginTimeStamp;
    public String pushAlias;
    public UserBean userInfo;
    /**
     * personalList and shopPersonalList hold the same FriendBean type. Only the field they sit in
     * tells them apart.
     */
    public List<FriendBean> personalList;
    public List<FriendBean> shopPersonalList;
    public ShopInfoBean shopInfo;
    public SettingBean setting;

    public long getLoginTimeStamp() {
        return loginTimeStamp;
    }

    public List<FriendBean> getPersonalList() {
        return personalList;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<FriendBean> getShopPersonalList() {
        return shopPersonalList;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
    }

    public void setPersonalList(List<FriendBean> personalList) {
        this.personalList = personalList;
    }

    public void setPushAlias(String pushAlias) {
        this.pushAlias = pushAlias;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShopPersonalList(List<FriendBean> shopPersonalList) {
        this.shopPersonalList = shopPersonalList;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
