/*
 * Holds one like on a moment (nickname, like id, WeChat id, friend id). It also converts a list of
 * protobuf ReceiveMomentLikeItem messages into LikeBean objects.
 */
package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.ReceiveMomentLikeItemOuterClass;

import java.util.ArrayList;
import java.util.List;

public class LikeBean {

    public String likeNickName;
    public int likeId;
    public String wechatId;
    public long friendId;

    public long getFriendId() {
        return friendId;
    }

    public int getLikeId() {
        return likeId;
    }

    public String getLikeNickName() {
        return likeNickName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setLikeNickName(String likeNickName) {
        this.likeNickName = likeNickName;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * Builds a new ArrayList with one LikeBean per input item, in input order, and copies four
     * fields from each. An empty input gives an empty list. A null input throws
     * NullPointerException at the for-each. Protobuf getters return defaults ("" or 0) for unset
     * fields, so no copied string is null.
     */
    public static List<LikeBean> parseProtoBuf(List<ReceiveMomentLikeItemOuterClass.ReceiveMomentLikeItem> receiveMomentLikeItems) {
        List<LikeBean> list = new ArrayList<>();

        for (ReceiveMomentLikeItemOuterClass.ReceiveMomentLikeItem receiveMomentLikeItem : receiveMomentLikeItems) {
            LikeBean bean = new LikeBean();

            bean.setLikeNickName(receiveMomentLikeItem.getLikeNickName());
            bean.setLikeId(receiveMomentLikeItem.getLikeId());
            bean.setWechatId(receiveMomentLikeItem.getWechatId());
            bean.setFriendId(receiveMomentLikeItem.getFriendId());

            list.add(bean);
        }

        return list;
    }
}
