/*
 * Stores one member of a cluster both as a Room row in table group_member and as a Parcelable that
 * can travel between Android components. Room reads and writes rows through the public annotated
 * fields. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * and CREATOR links them. getShowName turns the remark or nickname into display text after emoji
 * replacement.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.emoji.EmojiConverter;

/**
 * The primary key is the pair (member_id, cluster_id). This allows one row per member per cluster,
 * so the same member id can appear once under each of several cluster ids.
 */
@Entity(tableName = "group_member",primaryKeys = {"member_id","cluster_id"})
public class GroupMemberBean implements Parcelable{

    @ColumnInfo(name = "member_id")
    public long memberId;
    @ColumnInfo(name = "cluster_id")
    public long clusterId;
    @ColumnInfo(name = "wechat_id")
    public String wechatId;
    @ColumnInfo(name = "wechat_no")
    public String wechatNo;
    @ColumnInfo(name = "nick_name")
    public String nickName;
    @ColumnInfo(name = "head_img_url")
    public String headImgUrl;
    @ColumnInfo(name = "friend_status")
    public int friendStatus;
    @ColumnInfo(name = "friend_id")
    public long friendId;
    @ColumnInfo(name = "status")
    public int status;
    @ColumnInfo(name = "is_assign_user")
    public int isAssignUser;
    @ColumnInfo(name = "change_type")
    public int changeType;
    @ColumnInfo(name = "remark")
    public String remark;

    // The fields are read in exactly the order writeToParcel writes them (long, long, four
    // strings, int, long, int, int, string). A field added to one method must be added at the same
    // position in the other, or every value after it is read from the wrong slot.
    public GroupMemberBean(Parcel in) {
        memberId = in.readLong();
        clusterId = in.readLong();
        wechatId = in.readString();
        wechatNo = in.readString();
        nickName = in.readString();
        headImgUrl = in.readString();
        friendStatus = in.readInt();
        friendId = in.readLong();
        status = in.readInt();
        isAssignUser = in.readInt();
        remark = in.readString();
    }

    // The no-argument constructor gives Room and other callers an empty instance, with 0 for
    // numbers and null for strings, to fill through its public fields or setters.
    public GroupMemberBean(){};

    // Parcelable needs a public static CREATOR. createFromParcel hands off to the Parcel
    // constructor, and newArray supplies a typed array of the requested size.
    public static final Creator<GroupMemberBean> CREATOR = new Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel in) {
            return new GroupMemberBean(in);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };

    public int getChangeType() {
        return changeType;
    }

    public long getClusterId() {
        return clusterId;
    }

    public long getFriendId() {
        return friendId;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsAssignUser() {
        return isAssignUser;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    // The name shown is the remark if it has text, otherwise the nickname, otherwise an empty
    // string, so the result is never null. TextUtils.isEmpty treats null and "" alike. For
    // example, remark "" with nickName "Amy" falls through to the second branch and returns "Amy"
    // after emoji replacement. Only the chosen string goes through EmojiConverter.
    public String getShowName(){
        if(!TextUtils.isEmpty(remark)){
            return EmojiConverter.replaceEmojis(remark);
        }

        if(!TextUtils.isEmpty(nickName)){
            return EmojiConverter.replaceEmojis(nickName);
        }
        return "";
    }

    public int getStatus() {
        return status;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setClusterId(long clusterId) {
        this.clusterId = clusterId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsAssignUser(int isAssignUser) {
        this.isAssignUser = isAssignUser;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    // Returns 0 because the parcel carries only primitives and strings, with no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(memberId);
        dest.writeLong(clusterId);
        dest.writeString(wechatId);
        dest.writeString(wechatNo);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);
        dest.writeInt(friendStatus);
        dest.writeLong(friendId);
        dest.writeInt(status);
        dest.writeInt(isAssignUser);
        dest.writeString(remark);
    }
}
