/*
 * Carries one batch of a friend-assignment sync. It holds the point the sync reached (last update
 * time and last id), an item count, the friends removed, the friends added and the friend groups.
 * The class only stores these values; it does not check that dataCount matches the list sizes, and
 * list fields stay null until they are set.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public class FriendAssignChangedBean {
    /**
     * 上次同步更新时间
     */
    public String lastDataUpdateTime;
    /**
     * 同步最后id
     */
    public long lastDataId;
    /**
     * 更新条目数
     */
    public int dataCount;
    /**
     * 更新删除的好友
     */
    public List<FriendBean> removeFriendList;

    /**
     * 更新添加的好友
     */
    public List<FriendBean> addFriendList;

    /**
     * 好友分组
     */
    public List<GroupsBean> friendGroups;

    /**
     * Returns the stored list itself, so any change the caller makes to it is visible through this
     * object as well.
     */
    public List<FriendBean> getAddFriendList() {
        return addFriendList;
    }

    public int getDataCount() {
        return dataCount;
    }

    public List<GroupsBean> getFriendGroups() {
        return friendGroups;
    }

    public long getLastDataId() {
        return lastDataId;
    }

    public String getLastDataUpdateTime() {
        return lastDataUpdateTime;
    }

    public List<FriendBean> getRemoveFriendList() {
        return removeFriendList;
    }

    /**
     * Stores the caller's list reference as is, with no copy.
     */
    public void setAddFriendList(List<FriendBean> addFriendList) {
        this.addFriendList = addFriendList;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setFriendGroups(List<GroupsBean> friendGroups) {
        this.friendGroups = friendGroups;
    }

    public void setLastDataId(long lastDataId) {
        this.lastDataId = lastDataId;
    }

    public void setLastDataUpdateTime(String lastDataUpdateTime) {
        this.lastDataUpdateTime = lastDataUpdateTime;
    }

    public void setRemoveFriendList(List<FriendBean> removeFriendList) {
        this.removeFriendList = removeFriendList;
    }
}
