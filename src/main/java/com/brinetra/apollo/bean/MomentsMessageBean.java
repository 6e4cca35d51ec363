/*
 * Stores one moments notification per row in the Room table moments_message, and turns an incoming
 * ReceiveMomentNew protobuf into those rows. parseFromProtobuf walks the message's data list and
 * builds one bean per item through the setters below. It returns the beans in the same order. The
 * public fields and their ColumnInfo names define the columns that Room reads and writes. Beans
 * built by the parser carry id 0 until Room assigns a key on insert.
 */
package com.brinetra.apollo.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.brinetra.im.library.protoc.ReceiveMomentNewItemOuterClass;
import com.brinetra.im.library.protoc.ReceiveMomentNewOuterClass;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "moments_message")
public class MomentsMessageBean {

    /**
     * Left at 0 by parseFromProtobuf. With autoGenerate, Room treats 0 as unset and assigns a new
     * key on insert, while a nonzero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    @ColumnInfo(name = "moments_id")
    public int momentsId;

    @ColumnInfo(name = "comment_time")
    public long commentTime;

    @ColumnInfo(name = "over")
    public String over;

    /**
     * parseFromProtobuf never sets this, so parsed rows start with status 0 until a caller sets
     * it.
     */
    @ColumnInfo(name = "status")
    public int status;

    @ColumnInfo(name = "content")
    public String content;


    @ColumnInfo(name = "msg_type")
    public int msgType;

    @ColumnInfo(name = "wechat_id")
    public String wechatId;

    @ColumnInfo(name = "other_wechat_id")
    public String otherWechatId;

    @ColumnInfo(name = "head_img")
    public String headImg;

    @ColumnInfo(name = "nick_name")
    public String nickName;

    @ColumnInfo(name = "other_name")
    public String otherName;

    @ColumnInfo(name = "personal_id")
    public long personalId;

    /**
     * Returns a new list with one bean per entry of getDataList(), in the same order. An empty
     * data list gives an empty list, not null. The item has no id or status to copy, so those
     * fields keep their defaults.
     */
    public static List<MomentsMessageBean> parseFromProtobuf(ReceiveMomentNewOuterClass.ReceiveMomentNew receiveMomentNew) {
        List<ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem> dataList = receiveMomentNew.getDataList();
        List<MomentsMessageBean> messageList = new ArrayList<>();
        for (ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem data : dataList) {
            MomentsMessageBean messageBean = new MomentsMessageBean();

            messageBean.setContent(data.getContent());
            messageBean.setHeadImg(data.getHeadImg());
            messageBean.setMsgType(data.getMsgType());
            messageBean.setMomentsId(data.getMomentId());
            messageBean.setNickName(data.getNickName());
            messageBean.setOtherName(data.getOtherName());
            messageBean.setOtherWechatId(data.getOtherWechatId());
            messageBean.setOver(data.getOver());
            messageBean.setWechatId(data.getWechatId());
            // Scales the received value by 1000. The long literal keeps the product in long
            // arithmetic, so 2,000,000,000 becomes 2,000,000,000,000 instead of overflowing int.
            messageBean.setCommentTime(data.getCommentTime() * 1000L);
            // personalId is read from the outer message, not the item, so every bean from one call
            // gets the same value.
            messageBean.setPersonalId(receiveMomentNew.getPersonalId());
            messageList.add(messageBean);
        }
        return messageList;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getMomentsId() {
        return momentsId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getOtherWechatId() {
        return otherWechatId;
    }

    public String getOver() {
        return over;
    }

    public long getPersonalId() {
        return personalId;
    }

    public int getStatus() {
        return status;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMomentsId(int momentsId) {
        this.momentsId = momentsId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setOtherWechatId(String otherWechatId) {
        this.otherWechatId = otherWechatId;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
