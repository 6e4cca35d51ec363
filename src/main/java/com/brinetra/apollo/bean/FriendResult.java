/*
 * Holds a friend-list query result: friend groups with their friends, chatroom groups with their
 * chatrooms, and a search time string. Both group lists share the GroupsBean type, so only the
 * field they sit in tells a friend group from a chatroom group. Each field is public and starts as
 * null until it is set directly or through its setter.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public class FriendResult {

    /**
     * Chatroom groups and friend groups (the field further down) share the GroupsBean type, so
     * they can be told apart only by which list holds them.
     */
    public List<GroupsBean> chatroomGroups;
    public List<ChatRoomBean> chatrooms;
    public List<GroupsBean> friendGroups;
    public List<FriendBean> friendList;
    public String searchTime;

    public List<GroupsBean> getChatroomGroups() {
        return chatroomGroups;
    }

    public List<ChatRoomBean> getChatrooms() {
        return chatrooms;
    }

    public List<GroupsBean> getFriendGroups() {
        return friendGroups;
    }

    public List<FriendBean> getFriendList() {
        return friendList;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setChatroomGroups(List<GroupsBean> chatroomGroups) {
        this.chatroomGroups = chatroomGroups;
    }

    public void setChatrooms(List<ChatRoomBean> chatrooms) {
        this.chatrooms = chatrooms;
    }

    public void setFriendGroups(List<GroupsBean> friendGroups) {
        this.friendGroups = friendGroups;
    }

    public void setFriendList(List<FriendBean> friendList) {
        this.friendList = friendList;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
