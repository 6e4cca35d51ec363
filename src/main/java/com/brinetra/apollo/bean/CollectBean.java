/*
 * Models one saved item: source account ids and nickname, a raw content string, a numeric type, a
 * duration and a save time. The content is parsed lazily. getCommon and getFile call initObject
 * only while their field is still null, and the type decides whether the content becomes a
 * MsgFileBean or a CommonMessageBean. Instances cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.JsonUtils;

import java.util.Date;

public class CollectBean implements Parcelable {

    public int collectionId;
    public String sourceWechatId;//来源微信id
    public String sourceWechatNo;//来源微信号
    public String sourceNickname;//来源微信昵称
    public String collectionContent;//收藏的内容
    /**
     * Decides which of common and file lazy parsing can ever fill; changing it after one was
     * parsed does not clear the other.
     */
    public int collectionType;
    public long duration;
    public Date createTime;//收藏的时间
    public CommonMessageBean common;
    public MsgFileBean file;

    // 类型 49 的内容解析为文件，其余解析为普通消息
    private void initObject() {
        // Parsing failures are caught and printed, so the target field stays null and the next
        // getter call tries again.
        try {
            if (collectionType == 49) {
                setFile(JsonUtils.parseObject(getCollectionContent(), MsgFileBean.class));
            } else {
                setCommon(JsonUtils.parseObject(getCollectionContent(), CommonMessageBean.class));
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public String getCollectionContent() {
        return collectionContent;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public int getCollectionType() {
        return collectionType;
    }

    /**
     * For type 49 initObject fills only file, so this keeps returning null and re-parses the
     * content on every call.
     */
    public CommonMessageBean getCommon() {
        if (common == null) {
            initObject();
        }
        return common;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns null for any type other than 49, since initObject then fills common instead.
     */
    public MsgFileBean getFile() {
        if (file == null) {
            initObject();
        }
        return file;
    }

    public String getSourceNickname() {
        return sourceNickname;
    }

    public String getSourceWechatId() {
        return sourceWechatId;
    }

    public String getSourceWechatNo() {
        return sourceWechatNo;
    }

    public void setCollectionContent(String collectionContent) {
        this.collectionContent = collectionContent;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public void setCommon(CommonMessageBean common) {
        this.common = common;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFile(MsgFileBean file) {
        this.file = file;
    }

    public void setSourceNickname(String sourceNickname) {
        this.sourceNickname = sourceNickname;
    }

    public void setSourceWechatId(String sourceWechatId) {
        this.sourceWechatId = sourceWechatId;
    }

    public void setSourceWechatNo(String sourceWechatNo) {
        this.sourceWechatNo = sourceWechatNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; a Parcel
        // carries no field names, so one mismatch shifts every later value.
        dest.writeInt(this.collectionId);
        dest.writeString(this.sourceWechatId);
        dest.writeString(this.sourceWechatNo);
        dest.writeString(this.sourceNickname);
        dest.writeString(this.collectionContent);
        dest.writeInt(this.collectionType);
        dest.writeLong(this.duration);
        // -1 stands for a null createTime; the constructor maps -1 back to null and any other
        // value to new Date(millis).
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        // common is not written; after unparceling it is rebuilt from collectionContent on the
        // first getCommon call.
        dest.writeParcelable(this.file, flags);
    }

    public CollectBean() {
    }

    public CollectBean(Parcel in) {
        this.collectionId = in.readInt();
        this.sourceWechatId = in.readString();
        this.sourceWechatNo = in.readString();
        this.sourceNickname = in.readString();
        this.collectionContent = in.readString();
        this.collectionType = in.readInt();
        this.duration = in.readLong();
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        // The MsgFileBean class loader lets the nested Parcelable be resolved when the Parcel is
        // read in another component.
        this.file = in.readParcelable(MsgFileBean.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the given size.
     */
    public static final Parcelable.Creator<CollectBean> CREATOR = new Parcelable.Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
