/*
 * Pairs one FriendDetailBean with a list of FriendCircleBean entries behind plain getters and
 * setters, with no logic or validation of its own.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public class ComeFromBean {

    public FriendDetailBean wetchatInfo;
    public List<FriendCircleBean> friendsCircleList;

    public List<FriendCircleBean> getFriendsCircleList() {
        return friendsCircleList;
    }

    public FriendDetailBean getWetchatInfo() {
        return wetchatInfo;
    }

    public void setFriendsCircleList(List<FriendCircleBean> friendsCircleList) {
        this.friendsCircleList = friendsCircleList;
    }

    public void setWetchatInfo(FriendDetailBean wetchatInfo) {
        this.wetchatInfo = wetchatInfo;
    }

}
