/*
 * Carries one change set for group chat assignment: rooms to add, rooms to remove, the group list,
 * a count, and the id and update time of the last record. No field is initialized, so any list may
 * be null when the source leaves it out.
 */
package com.brinetra.apollo.bean;

import java.util.List;

/**
 * 群聊分单变动
 */
public class ClusterAssignChangedBean {

    /**
     * Uses the same ChatRoomBean type that is stored in table chat_room, so entries can be saved
     * or deleted by clusterId without conversion.
     */
    public List<ChatRoomBean> addClusterList;
    public List<GroupsBean> clusterGroups;
    /**
     * An int count given alongside the lists; nothing here checks it against their sizes.
     */
    public int dataCount;
    public long lastDataId;
    public String lastDataUpdateTime;
    public List<ChatRoomBean> removeClusterList;

    public List<ChatRoomBean> getAddClusterList() {
        return addClusterList;
    }

    public void setAddClusterList(List<ChatRoomBean> addClusterList) {
        this.addClusterList = addClusterList;
    }

    public List<GroupsBean> getClusterGroups() {
        return clusterGroups;
    }

    public void setClusterGroups(List<GroupsBean> clusterGroups) {
        this.clusterGroups = clusterGroups;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public long getLastDataId() {
        return lastDataId;
    }

    public void setLastDataId(long lastDataId) {
        this.lastDataId = lastDataId;
    }

    public String getLastDataUpdateTime() {
        return lastDataUpdateTime;
    }

    public void setLastDataUpdateTime(String lastDataUpdateTime) {
        this.lastDataUpdateTime = lastDataUpdateTime;
    }

    public List<ChatRoomBean> getRemoveClusterList() {
        return removeClusterList;
    }

    public void setRemoveClusterList(List<ChatRoomBean> removeClusterList) {
        this.removeClusterList = removeClusterList;
    }
}
