/*
 * Describes one quick-reply item (type code, title, description, media URL, voice time and file
 * size) and can be passed as a Parcelable. getLocalUrl looks for a stored copy of the media under
 * the app's file directory. getSendMsgType translates the stored type code into a second set of
 * codes.
 */
package com.brinetra.apollo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.FileNameUtil;
import app.util.AppStorage;

import java.io.File;

public class QuickReplyBean implements Parcelable {
    //快速回复id
    public int materialId;

    //消息类型
    public int msgType;

    //标题
    public String title;

    //媒体文件的url
    public String mediaUrl;

    //描述
    public String description;

    //声音时长
    public long voiceTime;

    //文件大小
    public long fileSize;

    public String getDescription() {
        return description;
    }

    /**
     * Handles type codes 2 and 4 only. It builds the path from the app file directory,
     * FileNameUtil.getFileName(mediaUrl), and everything from the last dot of mediaUrl, so a URL
     * ending in clip.mp3 gives a name ending in .mp3. It returns that path only if the file
     * exists, and null in every other case. For these codes mediaUrl must be non-null and contain
     * a dot, since substring starts at lastIndexOf.
     */
    public String getLocalUrl() {
        if (msgType == 2) {
            File file = new File(AppStorage.getInstance().getFileDir(), FileNameUtil.getFileName(mediaUrl) + mediaUrl.substring(mediaUrl.lastIndexOf(".")));
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        if (msgType == 4) {
            File file = new File(AppStorage.getInstance().getFileDir(), FileNameUtil.getFileName(mediaUrl) + mediaUrl.substring(mediaUrl.lastIndexOf(".")));
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public int getMaterialId() {
        return materialId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Maps 1 to 1, 2 to 3, 4 to 34 and 8 to 43. Any other code, such as 0 or 16, falls back to 1.
     */
    public int getSendMsgType() {
        if (msgType == 1) return 1;
        if (msgType == 2) return 3;
        if (msgType == 4) return 34;
        if (msgType == 8) return 43;
        return 1;
    }

    public String getTitle() {
        return title;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public QuickReplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.materialId);
        dest.writeInt(this.msgType);
        dest.writeString(this.title);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.description);
        dest.writeLong(this.voiceTime);
        dest.writeLong(this.fileSize);
    }

    public QuickReplyBean(Parcel in) {
        this.materialId = in.readInt();
        this.msgType = in.readInt();
        this.title = in.readString();
        this.mediaUrl = in.readString();
        this.description = in.readString();
        this.voiceTime = in.readLong();
        this.fileSize = in.readLong();
    }

    public static final Parcelable.Creator<QuickReplyBean> CREATOR = new Parcelable.Creator<QuickReplyBean>() {
        @Override
        public QuickReplyBean createFromParcel(Parcel source) {
            return new QuickReplyBean(source);
        }

        @Override
        public QuickReplyBean[] newArray(int size) {
            return new QuickReplyBean[size];
        }
    };
}
