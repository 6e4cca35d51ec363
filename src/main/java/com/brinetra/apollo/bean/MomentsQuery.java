/*
 * Carries the parameters of one moments query so they can travel in a Parcel. The five-argument
 * constructor fills the friend-based fields and leaves momentId at 0. The three-argument
 * constructor fills momentId and leaves friendId at 0 and wechatId null. The Parcel constructor
 * restores exactly what writeToParcel wrote.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MomentsQuery implements Parcelable {

    public long personalId; //托管账号id

    public long friendId; //好友id

    public long momentId; //朋友圈Id

    public String wechatId; //托管账号wechatid

    public boolean showHeader; //是否显示头部

    public int type; //查询类型

    public MomentsQuery(long personalId, int type, long friendId, String wechatId, boolean showHeader) {
        this.personalId = personalId;
        this.type = type;
        this.friendId = friendId;
        this.wechatId = wechatId;
        this.showHeader = showHeader;
    }

    public MomentsQuery(long personalId, long momentId, int type) {
        this.personalId = personalId;
        this.type = type;
        this.momentId = momentId;
        // Set explicitly even though false is already the default, so queries built from a moment
        // id start without the header.
        this.showHeader = false;
    }

    public MomentsQuery() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: personalId, type, friendId,
     * wechatId, momentId, showHeader. Adding or reordering a field means changing both methods
     * together, or every later value is read from the wrong position.
     */
    public MomentsQuery(Parcel in) {
        personalId = in.readLong();
        type = in.readInt();
        friendId = in.readLong();
        wechatId = in.readString();
        momentId = in.readLong();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        showHeader = in.readByte() != 0;
    }

    public static final Creator<MomentsQuery> CREATOR = new Creator<MomentsQuery>() {
        @Override
        public MomentsQuery createFromParcel(Parcel in) {
            return new MomentsQuery(in);
        }

        @Override
        public MomentsQuery[] newArray(int size) {
            return new MomentsQuery[size];
        }
    };

    public long getFriendId() {
        return friendId;
    }

    public long getMomentId() {
        return momentId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public int getType() {
        return type;
    }

    public String getWechatId() {
        return wechatId;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(personalId);
        dest.writeInt(type);
        dest.writeLong(friendId);
        dest.writeString(wechatId);
        dest.writeLong(momentId);
        dest.writeByte((byte) (showHeader ? 1 : 0));
    }
}
