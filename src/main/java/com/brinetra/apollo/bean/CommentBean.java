/*
 * Holds one comment on a moment as plain fields and converts protobuf ReceiveMomentCommentItem
 * messages into such beans. parseProtoBuf is the only logic: it walks the input list in order and
 * copies each proto field into a new bean through the setters. The setters do no checking, so
 * values arrive exactly as the protobuf getters return them.
 */
package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.ReceiveMomentCommentItemOuterClass;

import java.util.ArrayList;
import java.util.List;

public class CommentBean {

    public long commentArg;
    public String commentContent;
    public int commentId;
    public long commentId1;
    public long commentId2;
    public String commentNickName;
    public String commentNickOthername;
    /**
     * parseProtoBuf does not fill this field, so beans built from protobuf keep commentTime null
     * until something sets it.
     */
    public String commentTime;
    public long friendId;
    public String otherWechatId;
    public String wechatId;

    public long getCommentArg() {
        return commentArg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public long getCommentId1() {
        return commentId1;
    }

    public long getCommentId2() {
        return commentId2;
    }

    public String getCommentNickName() {
        return commentNickName;
    }

    public String getCommentNickOthername() {
        return commentNickOthername;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public long getFriendId() {
        return friendId;
    }

    public String getOtherWechatId() {
        return otherWechatId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setCommentArg(long commentArg) {
        this.commentArg = commentArg;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentId1(long commentId1) {
        this.commentId1 = commentId1;
    }

    public void setCommentId2(long commentId2) {
        this.commentId2 = commentId2;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public void setCommentNickOthername(String commentNickOthername) {
        this.commentNickOthername = commentNickOthername;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setOtherWechatId(String otherWechatId) {
        this.otherWechatId = otherWechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * Returns a new ArrayList with one bean per input item, in the same order. An empty input
     * gives an empty list, and a null input throws NullPointerException from the for-each loop.
     */
    public static List<CommentBean> parseProtoBuf(List<ReceiveMomentCommentItemOuterClass.ReceiveMomentCommentItem> commentProtoBufList) {
        List<CommentBean> commentList = new ArrayList<>();
        for (ReceiveMomentCommentItemOuterClass.ReceiveMomentCommentItem protoBuf : commentProtoBufList) {
            // A fresh bean for each item, so the returned beans share no state with each other.
            CommentBean bean = new CommentBean();
            bean.setCommentNickName(protoBuf.getCommentNickName());
            bean.setCommentContent(protoBuf.getCommentContent());
            bean.setCommentArg(protoBuf.getCommentArg());
            bean.setCommentId(protoBuf.getCommentId());
            bean.setCommentId1(protoBuf.getCommentId1());
            bean.setCommentId2(protoBuf.getCommentId2());
            // The proto getter is spelled getCommentNickOtherName and the bean setter
            // setCommentNickOthername; both carry the same value.
            bean.setCommentNickOthername(protoBuf.getCommentNickOtherName());
            bean.setOtherWechatId(protoBuf.getOtherWechatId());
            bean.setWechatId(protoBuf.getWechatId());
            bean.setFriendId(protoBuf.getFriendId());
            commentList.add(bean);
        }
        return commentList;
    }
}
