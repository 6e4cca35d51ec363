/*
 * Chat room record that is both a Room entity stored in table chat_room, keyed by clusterId, and a
 * Parcelable that can be passed between components. Eight fields have explicit column names, and
 * changeType is excluded from storage by @Ignore and is also never written to a parcel.
 * writeToParcel and the Parcel constructor handle the same nine fields in the same order, and
 * CREATOR builds instances through that constructor. getItemType always returns 5, the same code
 * ChooiceBean returns for a contact item holding a ChatRoomBean.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Entity(tableName = "chat_room")
public class ChatRoomBean implements MultiItemEntity, Parcelable {

    /**
     * Each createFromParcel reads one record in the order writeToParcel wrote it.
     */
    public static final Creator<ChatRoomBean> CREATOR = new Creator<ChatRoomBean>() {
        @Override
        public ChatRoomBean createFromParcel(Parcel in) {
            return new ChatRoomBean(in);
        }

        @Override
        public ChatRoomBean[] newArray(int size) {
            return new ChatRoomBean[size];
        }
    };

    @ColumnInfo(name = "status")
    public int status;

    @Override
    public int getItemType() {
        // Constant view type, so every room in a multi-type adapter uses the same layout.
        return 5;
    }

    /**
     * Not stored in the table and not parceled, so it reads back as 0 after a database load or a
     * parcel round trip.
     */
    @Ignore
    public int changeType;

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    @ColumnInfo(name = "group_id")
    public int groupId;

    @ColumnInfo(name = "personal_id")
    public long personalId;

    @NonNull
    @PrimaryKey
    public long clusterId;

    @ColumnInfo(name = "cluster_name")
    public String clusterName;

    @ColumnInfo(name = "wx_chat_room_id")
    public String wxChatroomId;

    @ColumnInfo(name = "head_img_url")
    public String headImgUrl;

    @ColumnInfo(name = "is_return_name")
    public long isReturnName;

    @ColumnInfo(name = "return_name")
    public String returnName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public long getClusterId() {
        return clusterId;
    }

    public void setClusterId(long clusterId) {
        this.clusterId = clusterId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getWxChatroomId() {
        return wxChatroomId;
    }

    public void setWxChatroomId(String wxChatroomId) {
        this.wxChatroomId = wxChatroomId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public long getIsReturnName() {
        return isReturnName;
    }

    public void setIsReturnName(long isReturnName) {
        this.isReturnName = isReturnName;
    }

    public String getReturnName() {
        return returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor.
        dest.writeLong(this.clusterId);
        dest.writeString(this.wxChatroomId);
        dest.writeLong(this.personalId);
        dest.writeString(this.clusterName);
        dest.writeString(this.headImgUrl);
        dest.writeLong(this.isReturnName);
        dest.writeString(this.returnName);
        dest.writeInt(this.status);
        dest.writeInt(this.groupId);
    }

    /**
     * No-argument constructor, used by ChatRoomDetailBean.parseChatRoomBean before it sets each
     * field.
     */
    public ChatRoomBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, String, long, String, String, long,
     * String, int, int. A field added to one method must be added at the same position in the
     * other, or every later value is read into the wrong field.
     */
    public ChatRoomBean(Parcel in) {
        this.clusterId = in.readLong();
        this.wxChatroomId = in.readString();
        this.personalId = in.readLong();
        this.clusterName = in.readString();
        this.headImgUrl = in.readString();
        this.isReturnName = in.readLong();
        this.returnName = in.readString();
        this.status = in.readInt();
        this.groupId = in.readInt();
    }
}
