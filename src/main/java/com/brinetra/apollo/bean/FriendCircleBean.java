/*
 * Models one moment post for display: its content, timing, creator details and lists of comments,
 * images, likes, links and videos. parseFromProtobuf builds a bean from a ReceiveMomentData
 * message field by field and hands each repeated field to the matching item class's parseProtoBuf.
 * Fields the parser leaves alone, such as sourceWechat, momentTimeNum and isRefresh, are filled
 * later through setters. equals treats two beans as the same post when their momentId values
 * match, so list lookups and removals go by id.
 */
package com.brinetra.apollo.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.emoji.EmojiConverter;
import app.util.DateUtils;

import com.brinetra.im.library.protoc.ReceiveMomentDataOuterClass;

import java.util.Date;
import java.util.List;

public class FriendCircleBean {
    //朋友圈内容
    public String content;
    //个人主id
    public long personalId;
    //朋友圈评论列表
    public List<CommentBean> commentList;

    //图片列表
    public List<ImageBean> imageList;

    //朋友圈id
    public int momentId;

    //朋友圈发表时间
    public Date momentTime;

    //日期格式化后的时间
    public String momentTimeStr;

    //发送内容类型
    public int momentType;

    //来源
    public String outId;

    //对外微信id
    public String wechatId;

    //对应频道id
    public int momentPlace;
    //点赞列表
    public List<LikeBean> likeList;
    //链接列表
    public List<LinkBean> linkList;
    //创建人id
    public long creatorId;
    //创建者头像
    public String creatorHeadImgUrl;
    //创建者昵称
    public String creatorNickName;
    //创建者备注
    public String creatorRemark;
    //创建者对外微信id
    public String creatorWechatId;

    //视频列表
    public List<VideoBean> videoList;
    //来源微信
    public FriendBean sourceWechat;

    //时间变动标识
    public int momentTimeNum;
    //是否刷新
    public boolean isRefresh;
    /**
     * Copied from the message's friend id during parsing.
     */
    public long friendId;




    /**
     * 协议的对象转为model对象
     */
    public static FriendCircleBean parseFromProtobuf(ReceiveMomentDataOuterClass.ReceiveMomentData message){
        // The parser never sets creatorId, sourceWechat, momentTimeNum or isRefresh, so they keep
        // their Java defaults: 0, null, 0 and false.
        FriendCircleBean bean = new FriendCircleBean();
        bean.setContent(message.getContent());
        bean.setOutId(message.getOutId());
        bean.setMomentId(message.getMomentId());
        // The timestamp is in seconds and is scaled to milliseconds for Date. The 1000L literal
        // keeps the product in long arithmetic, so 3,000,000 s becomes 3,000,000,000 ms without
        // overflowing int.
        bean.setMomentTime(new Date(message.getMomentTimeStamp() * 1000L));
        bean.setMomentType(message.getMomentType());
        // A second Date is built from the same timestamp and formatted by
        // DateUtils.formatDateTime, so momentTimeStr always describes the same instant as
        // momentTime.
        bean.setMomentTimeStr(DateUtils.formatDateTime(new Date(message.getMomentTimeStamp() * 1000L)));
        bean.setWechatId(message.getWechatId());
        bean.setPersonalId(message.getPersonalId());
        bean.setCommentList(CommentBean.parseProtoBuf(message.getCommentsList()));
        bean.setImageList(ImageBean.parseProtoBuf(message.getImagesList()));
        bean.setLikeList(LikeBean.parseProtoBuf(message.getLikesList()));
        bean.setLinkList(LinkBean.parseProtoBuf(message.getLinksList()));
        bean.setVideoList(VideoBean.parseProtoBuf(message.getVideosList()));
        // The creator's external id comes from the same message wechatId that was copied into
        // wechatId above.
        bean.setCreatorWechatId(message.getWechatId());
        bean.setCreatorHeadImgUrl(message.getHeadImgUrl());
        bean.setMomentPlace(message.getMomentPlace());
        bean.setCreatorNickName(message.getNickname());
        bean.setCreatorRemark(message.getRemark());
        bean.setFriendId(message.getFriendId());
        return bean;
    }

    /**
     * Two FriendCircleBean objects are equal when their momentId values match, whatever their
     * other fields hold. Any other kind of object falls back to Object.equals, which compares
     * identity.
     */
    @Override public boolean equals(@Nullable Object obj) {
        if(obj instanceof FriendCircleBean){
            return this.momentId ==((FriendCircleBean) obj).momentId;
        }
        return super.equals(obj);
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorHeadImgUrl() {
        return creatorHeadImgUrl;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public String getCreatorRemark() {
        return creatorRemark;
    }

    public String getCreatorWechatId() {
        return creatorWechatId;
    }

    public long getFriendId() {
        return friendId;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public List<LikeBean> getLikeList() {
        return likeList;
    }

    public List<LinkBean> getLinkList() {
        return linkList;
    }

    public int getMomentId() {
        return momentId;
    }

    public int getMomentPlace() {
        return momentPlace;
    }

    public Date getMomentTime() {
        return momentTime;
    }

    public int getMomentTimeNum() {
        return momentTimeNum;
    }

    public String getMomentTimeStr() {
        return momentTimeStr;
    }

    public int getMomentType() {
        return momentType;
    }

    public String getOutId() {
        return outId;
    }

    public long getPersonalId() {
        return personalId;
    }

    /**
     * 获取显示的名字
     */
    public String getShowName() {
        // Uses the creator remark when it is non-empty, otherwise the creator nickname. For
        // example, a null remark and nickname "Bo" give the converted "Bo". Unlike
        // FriendBean.getShowName, there is no empty-string branch.
        if (!TextUtils.isEmpty(this.creatorRemark)) {
            return EmojiConverter.replaceEmojis(this.creatorRemark);
        } else {
            return EmojiConverter.replaceEmojis(this.creatorNickName);
        }
    }

    public FriendBean getSourceWechat() {
        return sourceWechat;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public String getWechatId() {
        return wechatId;
    }

    public boolean isRefresh() {
        // Marks whether the post should be refreshed; parsing leaves it false.
        return isRefresh;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatorHeadImgUrl(String creatorHeadImgUrl) {
        this.creatorHeadImgUrl = creatorHeadImgUrl;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public void setCreatorRemark(String creatorRemark) {
        this.creatorRemark = creatorRemark;
    }

    public void setCreatorWechatId(String creatorWechatId) {
        this.creatorWechatId = creatorWechatId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setLikeList(List<LikeBean> likeList) {
        this.likeList = likeList;
    }

    public void setLinkList(List<LinkBean> linkList) {
        this.linkList = linkList;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public void setMomentPlace(int momentPlace) {
        this.momentPlace = momentPlace;
    }

    public void setMomentTime(Date momentTime) {
        this.momentTime = momentTime;
    }

    public void setMomentTimeNum(int momentTimeNum) {
        this.momentTimeNum = momentTimeNum;
    }

    public void setMomentTimeStr(String momentTimeStr) {
        this.momentTimeStr = momentTimeStr;
    }

    public void setMomentType(int momentType) {
        this.momentType = momentType;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setSourceWechat(FriendBean sourceWechat) {
        this.sourceWechat = sourceWechat;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

}
