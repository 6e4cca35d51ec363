/*
 * Records one group-send operation: the raw message content, its creation time, duration and type,
 * and several recipient lists (friends, nicknames, cluster ids, friend ids, WeChat ids and
 * chatroom ids). The common field acts as a cache that getCommon fills by parsing content as JSON
 * on first use.
 */
package com.brinetra.apollo.bean;

import app.util.JsonUtils;

import java.util.List;

public class GroupSendRecordBean {

    /**
     * Text that getCommon parses as JSON into a CommonMessageBean when common is still null.
     */
    public String content;
    public CommonMessageBean common;
    public String createTime;
    public int duration;
    public List<FriendBean> friends;
    public List<String> nickname;
    public List<String> toClusterIds;
    public List<Long> toFriendIds;
    public List<String> toWechatIds;
    public List<String> toWxChatroomIds;
    public int type;

    /**
     * This is a lazy parse with a cache. If common is null, content is parsed with JsonUtils and
     * stored through setCommon, so later calls return the stored object. Any exception from the
     * parse is swallowed, which leaves common null. The caller then gets null, and the next call
     * tries the parse again.
     */
    public CommonMessageBean getCommon() {
        if (common == null) {
            try {
                CommonMessageBean commonMessageBean = JsonUtils.parseObject(content, CommonMessageBean.class);
                setCommon(commonMessageBean);
            } catch (Exception e) {

            }
        }
        return common;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public List<FriendBean> getFriends() {
        return friends;
    }

    public List<String> getNickname() {
        return nickname;
    }

    public List<String> getToClusterIds() {
        return toClusterIds;
    }

    public List<Long> getToFriendIds() {
        return toFriendIds;
    }

    public List<String> getToWechatIds() {
        return toWechatIds;
    }

    public List<String> getToWxChatroomIds() {
        return toWxChatroomIds;
    }

    public int getType() {
        return type;
    }

    public void setCommon(CommonMessageBean common) {
        this.common = common;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFriends(List<FriendBean> friends) {
        this.friends = friends;
    }

    public void setNickname(List<String> nickname) {
        this.nickname = nickname;
    }

    public void setToClusterIds(List<String> toClusterIds) {
        this.toClusterIds = toClusterIds;
    }

    public void setToFriendIds(List<Long> toFriendIds) {
        this.toFriendIds = toFriendIds;
    }

    public void setToWechatIds(List<String> toWechatIds) {
        this.toWechatIds = toWechatIds;
    }

    public void setToWxChatroomIds(List<String> toWxChatroomIds) {
        this.toWxChatroomIds = toWxChatroomIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
