/*
 * Tag record with an id, a name, a has value and a wxTagId that can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form a matched pair, and
 * CREATOR calls that constructor to rebuild each tag. Identity rests on tagId alone, because
 * equals and hashCode both use only that field.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class TagBean implements Parcelable {
    public int tagId;
    public String tagName;
    public int has;
    public String wxTagId;

    /**
     * Parcelable requires this static CREATOR; newArray returns an array of nulls of the requested
     * size for the framework to fill.
     */
    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    public TagBean() {

    }

    public int getHas() {
        return has;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getWxTagId() {
        return wxTagId;
    }

    public void setHas(int has) {
        this.has = has;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setWxTagId(String wxTagId) {
        this.wxTagId = wxTagId;
    }

    /**
     * Returning 0 reports that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tagId, tagName, has and wxTagId are written.
        // The read order below must match this write order exactly.
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeInt(this.has);
        dest.writeString(this.wxTagId);
    }

    /**
     * Reads the four values in write order; for example, swapping the two readString calls would
     * put the name into wxTagId.
     */
    public TagBean(Parcel in) {
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.has = in.readInt();
        this.wxTagId = in.readString();
    }

    /**
     * Two tags are equal when their tagId matches, whatever their names. hashCode is
     * based on tagId, so hash-based collections treat equal tags as one.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj){
            return true;
        }
        // A null obj fails the instanceof test and returns false, while a subclass instance with
        // the same tagId counts as equal.
        if(obj instanceof TagBean){
            if(this.tagId == ((TagBean) obj).tagId){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return tagId;
    }
}
