/*
 * Full detail record for one group chat, passed between components as a Parcelable. Besides the
 * fields ChatRoomBean keeps, it holds the user id, the owner's id, nickname and avatar, a source
 * FriendBean, remark, creation time, notice and the member list. parseChatRoomBean turns it into
 * the lighter ChatRoomBean by copying nine fields. writeToParcel and the Parcel constructor must
 * handle all eighteen fields in the same order.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 群聊详细信息 对象
 */
public class ChatRoomDetailBean implements Parcelable {

    public long clusterId;
    public String wxChatroomId;
    public long personalId;
    public long userId;
    public int groupId;
    public String clusterName;
    public String headImgUrl;
    public String ownerWechatId;
    public String ownerNickName;
    public String ownerHeadImgUrl;
    /**
     * Parceled with writeParcelable, so it travels with its class name and is read back with
     * FriendBean's class loader.
     */
    public FriendBean sourceWechatInfo;
    public String remark;
    public String createTime;
    public int status;
    /**
     * An int here but a long in ChatRoomBean; parseChatRoomBean widens it, so 1 becomes 1L.
     */
    public int isReturnName;
    public String returnName;
    public String notice;
    /**
     * Parceled as a typed list, so every element must be a GroupMemberBean that
     * GroupMemberBean.CREATOR can rebuild.
     */
    public List<GroupMemberBean> memberList;

    public long getClusterId() {
        return clusterId;
    }

    public void setClusterId(long clusterId) {
        this.clusterId = clusterId;
    }

    public String getWxChatroomId() {
        return wxChatroomId;
    }

    public void setWxChatroomId(String wxChatroomId) {
        this.wxChatroomId = wxChatroomId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getOwnerWechatId() {
        return ownerWechatId;
    }

    public void setOwnerWechatId(String ownerWechatId) {
        this.ownerWechatId = ownerWechatId;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public String getOwnerHeadImgUrl() {
        return ownerHeadImgUrl;
    }

    public void setOwnerHeadImgUrl(String ownerHeadImgUrl) {
        this.ownerHeadImgUrl = ownerHeadImgUrl;
    }

    public FriendBean getSourceWechatInfo() {
        return sourceWechatInfo;
    }

    public void setSourceWechatInfo(FriendBean sourceWechatInfo) {
        this.sourceWechatInfo = sourceWechatInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsReturnName() {
        return isReturnName;
    }

    public void setIsReturnName(int isReturnName) {
        this.isReturnName = isReturnName;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<GroupMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<GroupMemberBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * 转换为群聊列表对象
     */
    public ChatRoomBean parseChatRoomBean() {
        // Copies only clusterId, clusterName, headImgUrl, isReturnName, personalId, groupId,
        // returnName, status and wxChatroomId. The owner fields, userId, sourceWechatInfo, remark,
        // createTime, notice and memberList are dropped, and changeType stays 0. Strings are
        // shared references.
        ChatRoomBean chatRoomBean = new ChatRoomBean();
        chatRoomBean.setClusterId(getClusterId());
        chatRoomBean.setClusterName(getClusterName());
        chatRoomBean.setHeadImgUrl(getHeadImgUrl());
        chatRoomBean.setIsReturnName(getIsReturnName());
        chatRoomBean.setPersonalId(getPersonalId());
        chatRoomBean.setGroupId(getGroupId());
        chatRoomBean.setReturnName(getReturnName());
        chatRoomBean.setStatus(getStatus());
        chatRoomBean.setWxChatroomId(getWxChatroomId());
        return chatRoomBean;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor; inserting or
        // moving a write shifts every value read after it.
        dest.writeLong(this.clusterId);
        dest.writeString(this.wxChatroomId);
        dest.writeLong(this.personalId);
        dest.writeLong(this.userId);
        dest.writeInt(this.groupId);
        dest.writeString(this.clusterName);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.ownerWechatId);
        dest.writeString(this.ownerNickName);
        dest.writeString(this.ownerHeadImgUrl);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        dest.writeInt(this.isReturnName);
        dest.writeString(this.returnName);
        dest.writeString(this.notice);
        // A null list is written as a length of -1 and comes back null, not empty.
        dest.writeTypedList(this.memberList);
        // Written last, after the list, and read last in the constructor; a null value is written
        // as null and read back as null.
        dest.writeParcelable(this.sourceWechatInfo, flags);
    }

    public ChatRoomDetailBean() {
    }

    /**
     * Mirrors writeToParcel: the primitives and strings in the same sequence, then the member
     * list, then the source friend.
     */
    public ChatRoomDetailBean(Parcel in) {
        this.clusterId = in.readLong();
        this.wxChatroomId = in.readString();
        this.personalId = in.readLong();
        this.userId = in.readLong();
        this.groupId = in.readInt();
        this.clusterName = in.readString();
        this.headImgUrl = in.readString();
        this.ownerWechatId = in.readString();
        this.ownerNickName = in.readString();
        this.ownerHeadImgUrl = in.readString();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.isReturnName = in.readInt();
        this.returnName = in.readString();
        this.notice = in.readString();
        // Rebuilds each member with GroupMemberBean.CREATOR; a list written as null reads back as
        // null.
        this.memberList = in.createTypedArrayList(GroupMemberBean.CREATOR);
        // FriendBean's class loader lets the Parcel find the class named in the stream.
        this.sourceWechatInfo = in.readParcelable(FriendBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomDetailBean> CREATOR = new Parcelable.Creator<ChatRoomDetailBean>() {
        @Override
        public ChatRoomDetailBean createFromParcel(Parcel source) {
            return new ChatRoomDetailBean(source);
        }

        @Override
        public ChatRoomDetailBean[] newArray(int size) {
            return new ChatRoomDetailBean[size];
        }
    };
}
