/*
 * Holds one extension word (id, name, value, type and an extended value) that Android can pass
 * between components as a Parcelable, plus a nested upload payload that pairs a word id with a
 * value. writeToParcel and the Parcel constructor must handle the five fields in the same order,
 * because a Parcel is read back by position and not by name. The platform rebuilds instances
 * through the static CREATOR, which calls the Parcel constructor.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util.JsonUtils;

public class ExtensionBean implements Parcelable {

  public int extensionWordId;
  public String wordName;
  public String wordValue;
  public int  wordType;
  public String extendValue;

  public String getExtendValue() {
    return extendValue;
  }

  public int getExtensionWordId() {
    return extensionWordId;
  }

  public String getWordName() {
    return wordName;
  }

  public int getWordType() {
    return wordType;
  }

  public String getWordValue() {
    return wordValue;
  }

  public void setExtendValue(String extendValue) {
    this.extendValue = extendValue;
  }

  public void setExtensionWordId(int extensionWordId) {
    this.extensionWordId = extensionWordId;
  }

  public void setWordName(String wordName) {
    this.wordName = wordName;
  }

  public void setWordType(int wordType) {
    this.wordType = wordType;
  }

  public void setWordValue(String wordValue) {
    this.wordValue = wordValue;
  }

  /**
   * Writes in the order int, string, string, int, string. The Parcel constructor reads in exactly
   * this order, so adding, removing or reordering a field means changing both methods together, or
   * values shift into the wrong fields.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.extensionWordId);
    dest.writeString(this.wordName);
    dest.writeString(this.wordValue);
    dest.writeInt(this.wordType);
    dest.writeString(this.extendValue);
  }

  @Override
  public int describeContents() {
    // Returns zero because no file descriptors are written into the parcel.
    return 0;
  }

  public ExtensionBean() {
  }

  /**
   * Used only by CREATOR, and it reads the five fields in writeToParcel's order.
   */
  public ExtensionBean(Parcel in) {
    this.extensionWordId = in.readInt();
    this.wordName = in.readString();
    this.wordValue = in.readString();
    this.wordType = in.readInt();
    this.extendValue = in.readString();
  }

  public static final Parcelable.Creator<ExtensionBean> CREATOR = new Parcelable.Creator<ExtensionBean>() {
    @Override
    public ExtensionBean createFromParcel(Parcel source) {
      return new ExtensionBean(source);
    }

    @Override
    public ExtensionBean[] newArray(int size) {
      return new ExtensionBean[size];
    }
  };

  /**
   * Upload payload whose id is a String, unlike the int extensionWordId of the outer class, so an
   * id taken from an ExtensionBean has to be turned into text to fill it.
   */
  public static class UploadBean {
    public String extensionWordId;
    public String extensionValue;

    public UploadBean(String extensionWordId, String extensionValue) {
      this.extensionWordId = extensionWordId;
      this.extensionValue = extensionValue;
    }

    public String getExtensionValue() {
      return extensionValue;
    }

    public String getExtensionWordId() {
      return extensionWordId;
    }

    public void setExtensionValue(String extensionValue) {
      this.extensionValue = extensionValue;
    }

    public void setExtensionWordId(String extensionWordId) {
      this.extensionWordId = extensionWordId;
    }

    /**
     * Delegates to JsonUtils.toJson(this), so turning the payload into a string yields that
     * helper's serialization of both fields.
     */
    @NonNull @Override public String toString() {
      return JsonUtils.toJson(this);
    }
  }


}
