/*
 * Represents one contact row in the Room table friend. The composite key of friends_id,
 * personal_id and type lets the same friend id appear once per personal id and per role (FRIEND,
 * OWNER or SOURCE). The same object also serves as a picker item, a multi-type list item and a
 * Parcelable. The display getters run names through EmojiConverter.replaceEmojis and prefer the
 * remark over the nickname. The Parcel constructor and writeToParcel handle fourteen fields in the
 * same order; groupId is stored in the table but not parcelled.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.emoji.EmojiConverter;
import com.contrarywind.interfaces.IPickerViewData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Entity(tableName = "friend", primaryKeys = {"friends_id", "personal_id", "type"})
public class FriendBean implements IPickerViewData, Parcelable, MultiItemEntity {

    // Role values stored in the type column, which is part of the primary key, so one person can
    // have a separate row for each role.
    @Ignore
    public static final int FRIEND = 0;
    @Ignore
    public static final int OWNER = 1;
    @Ignore
    public static final int SOURCE = 2;

    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel in) {
            return new FriendBean(in);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
    /**
     * 微信好友id
     */
    @ColumnInfo(name = "friends_id")
    public long friendsId;

    /**
     * 个人主id
     */
    @ColumnInfo(name = "personal_id")
    public long personalId;
    /**
     * 微信昵称
     */
    @ColumnInfo(name = "nick_name")
    public String nickName;
    /**
     * 微信id
     */
    @ColumnInfo(name = "wechat_id")
    public String wechatId;
    /**
     * 微信号
     */
    @ColumnInfo(name = "wechat_no")
    public String wechatNo;
    /**
     * 头像路径
     */
    @ColumnInfo(name = "head_img_url")
    public String headImgUrl;

    /**
     * 用户类型,标记FRIEND OWNER
     */
    @ColumnInfo(name = "type")
    public int type;

    /**
     * 备注
     */
    public String remark;
    /**
     * 在线状态
     */
    @ColumnInfo(name = "on_line_status")
    public int onLineStatus;
    /**
     * 绑定店铺ID
     */
    @ColumnInfo(name = "bind_shop_id")
    public int bindShopId;
    /**
     * 绑定店铺名字
     */
    @ColumnInfo(name = "bind_shop_name")
    public String bindShopName;

    /**
     * 性别
     */
    @ColumnInfo(name = "sex")
    public int sex;
    /**
     * c状态，0 为好友
     */
    @ColumnInfo(name = "c_status")
    public int cStatus;
    /**
     * 变更类型
     */
    @Ignore
    public int changeType;
    // Stored in the group_id column but not written to or read from the Parcel, so after a parcel
    // round trip it is 0.
    @ColumnInfo(name = "group_id")
    public int groupId;

    public FriendBean() {
    }

    // Builds a FRIEND-role row from a CustomerBean and sets cStatus to 0. Remark, groupId, online
    // status, shop and sex keep their Java defaults.
    public FriendBean(CustomerBean bean) {
        this.friendsId = bean.getFriendId();
        this.personalId = bean.getPersonalId();
        this.nickName = bean.getNickName();
        this.cStatus = 0;
        this.wechatId = bean.getWechatId();
        this.wechatNo = bean.getWechatNo();
        this.headImgUrl = bean.getHeadImgUrl();
        this.type = FriendBean.FRIEND;
    }

    // Must read in the same order that writeToParcel writes. changeType is parcelled even though
    // it is ignored by Room, while groupId is left out.
    public FriendBean(Parcel in) {
        friendsId = in.readLong();
        personalId = in.readLong();
        nickName = in.readString();
        wechatId = in.readString();
        wechatNo = in.readString();
        headImgUrl = in.readString();
        type = in.readInt();
        remark = in.readString();
        onLineStatus = in.readInt();
        bindShopId = in.readInt();
        bindShopName = in.readString();
        sex = in.readInt();
        cStatus = in.readInt();
        changeType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        // A fixed view type for the multi-item list adapter; every FriendBean reports the same
        // value.
        return 4;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the same text as getShowName.
        return getShowName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(friendsId);
        dest.writeLong(personalId);
        dest.writeString(nickName);
        dest.writeString(wechatId);
        dest.writeString(wechatNo);
        dest.writeString(headImgUrl);
        dest.writeInt(type);
        dest.writeString(remark);
        dest.writeInt(onLineStatus);
        dest.writeInt(bindShopId);
        dest.writeString(bindShopName);
        dest.writeInt(sex);
        dest.writeInt(cStatus);
        dest.writeInt(changeType);
    }

    public int getBindShopId() {
        return bindShopId;
    }

    public String getBindShopName() {
        return bindShopName;
    }

    public int getCStatus() {
        return cStatus;
    }

    public int getChangeType() {
        return changeType;
    }

    public long getFriendsId() {
        return friendsId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        // Returns a converted copy of the nickname; the nickName field itself stays unchanged.
        return EmojiConverter.replaceEmojis(nickName);
    }
    public int getOnLineStatus() {
        return onLineStatus;
    }

    public long getPersonalId() {
        return personalId;
    }

    public String getRemark() {
        // A null remark becomes an empty string so callers need no null check; any other value
        // goes through emoji replacement.
        if (this.remark == null) {
            return "";
        } else {
            return EmojiConverter.replaceEmojis(remark);
        }
    }

    public int getSex() {
        return sex;
    }

    /**
     * 聊天关系列表显示名字
     */
    public String getShowName() {
        // Takes the remark first, then the nickname. For example, remark "" and nickname "Ann"
        // give the converted "Ann"; when both are empty or null the result is "" and never null.
        if (!TextUtils.isEmpty(this.remark)) {
            return EmojiConverter.replaceEmojis(this.remark);
        } else if (!TextUtils.isEmpty(this.nickName)) {
            return EmojiConverter.replaceEmojis(this.nickName);
        } else {
            return "";
        }
    }

    public int getType() {
        return type;
    }

    public String getWechatId() {
        // An empty id is only logged as an error; the value, which may be null, is still returned.
        if (TextUtils.isEmpty(wechatId)) {
            Log.e(FriendBean.class.getName(), "getWechatId wechatId为空了");
        }
        return wechatId;
    }

    public String getWechatNo() {
        // Falls back to wechatId when wechatNo is empty, null or the literal text "null". For
        // example, wechatNo "null" with wechatId "abc" returns "abc".
        if (TextUtils.isEmpty(wechatNo) || "null".equals(wechatNo)) {
            return wechatId;
        } else {
            return wechatNo;
        }
    }

    public void setBindShopId(int bindShopId) {
        this.bindShopId = bindShopId;
    }

    public void setBindShopName(String bindShopName) {
        this.bindShopName = bindShopName;
    }

    public void setCStatus(int cStatus) {
        this.cStatus = cStatus;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setFriendsId(long friendsId) {
        this.friendsId = friendsId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatId(String wechatId) {
        // Empty input is logged but still stored; nothing is rejected.
        if (TextUtils.isEmpty(wechatId)) {
            Log.e(FriendBean.class.getName(), "setWechatId为空了");
        }
        this.wechatId = wechatId;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

}
