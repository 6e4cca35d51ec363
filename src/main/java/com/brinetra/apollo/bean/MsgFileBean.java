/*
 * Holds ten public fields, mostly strings, that describe an item attached to a message. It
 * supports two separate ways of copying them. Parcelable goes through writeToParcel and the Parcel
 * constructor used by CREATOR. Java Serializable uses default serialization of the same fields.
 * The two formats share no code, so a new field must be added to both parcel methods by hand,
 * while serialization picks it up automatically unless it is transient.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MsgFileBean implements Parcelable , Serializable {
    public String appname;//小程序名称
    public String des;//标题
    public String sourcedisplayname;//小程序名称
    public String sourceusername;//小程序原始id
    public String title;//小程序小标题
    public int totalLen;
    public int type;
    public String url;
    public String weappiconurl;//icon
    public String thumbUrl;

    public MsgFileBean() {
    }

    public String getAppname() {
        return appname;
    }

    public String getDes() {
        return des;
    }

    public String getSourcedisplayname() {
        return sourcedisplayname;
    }

    public String getSourceusername() {
        return sourceusername;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalLen() {
        return totalLen;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWeappiconurl() {
        return weappiconurl;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setSourcedisplayname(String sourcedisplayname) {
        this.sourcedisplayname = sourcedisplayname;
    }

    public void setSourceusername(String sourceusername) {
        this.sourceusername = sourceusername;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalLen(int totalLen) {
        this.totalLen = totalLen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeappiconurl(String weappiconurl) {
        this.weappiconurl = weappiconurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appname);
        dest.writeString(this.des);
        dest.writeString(this.sourcedisplayname);
        dest.writeString(this.sourceusername);
        dest.writeString(this.title);
        dest.writeInt(this.totalLen);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.weappiconurl);
        dest.writeString(this.thumbUrl);
    }

    /**
     * Mirror of writeToParcel. Reading totalLen or type in any other position would shift every
     * later read.
     */
    public MsgFileBean(Parcel in) {
        this.appname = in.readString();
        this.des = in.readString();
        this.sourcedisplayname = in.readString();
        this.sourceusername = in.readString();
        this.title = in.readString();
        this.totalLen = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.weappiconurl = in.readString();
        this.thumbUrl = in.readString();
    }

    /**
     * Lets Parcel-based code, such as reading an Intent extra, rebuild instances by delegating to
     * the Parcel constructor. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<MsgFileBean> CREATOR = new Parcelable.Creator<MsgFileBean>() {
        @Override
        public MsgFileBean createFromParcel(Parcel source) {
            return new MsgFileBean(source);
        }

        @Override
        public MsgFileBean[] newArray(int size) {
            return new MsgFileBean[size];
        }
    };
}
