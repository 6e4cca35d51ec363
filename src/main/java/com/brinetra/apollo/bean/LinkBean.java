/*
 * Holds a link shown in a moment: cover, description, id, source, URL, subtitle and title.
 * parseProtoBuf turns protobuf ReceiveMomentLinkItem messages into LinkBean objects by copying
 * each field one to one. Apart from that conversion, the class has only getters and setters.
 */
package com.brinetra.apollo.bean;

import com.brinetra.im.library.protoc.ReceiveMomentLinkItemOuterClass;

import java.util.ArrayList;
import java.util.List;

public class LinkBean {

    public String cover ;// 封面
    public String describe ;// 描述
    /**
     * linkId is the only numeric field. All other link fields are strings.
     */
    public int linkId ;
    public String linkSource ;
    public String linkUrl ;
    public String subtitle ;// 副标题
    public String title ;// 标题

    public String getCover() {
        return cover;
    }

    public String getDescribe() {
        return describe;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getLinkSource() {
        return linkSource;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setLinkSource(String linkSource) {
        this.linkSource = linkSource;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a new ArrayList that the caller may change, holding one LinkBean per input item in
     * the same order. An empty input gives an empty list. A null input throws NullPointerException
     * at the for-each loop. No item is skipped or filtered out.
     */
    public static List<LinkBean> parseProtoBuf(List<ReceiveMomentLinkItemOuterClass.ReceiveMomentLinkItem> receiveMomentLinkItems) {
        List<LinkBean> list = new ArrayList<>();

        // Each item's seven fields are copied into a new bean through its setters. Unset protobuf
        // string fields come back as "" rather than null, and an unset linkId comes back as 0.
        for (ReceiveMomentLinkItemOuterClass.ReceiveMomentLinkItem receiveMomentLinkItem : receiveMomentLinkItems) {
            LinkBean bean = new LinkBean();

            bean.setCover(receiveMomentLinkItem.getCover());
            bean.setDescribe(receiveMomentLinkItem.getDescribe());
            bean.setLinkId(receiveMomentLinkItem.getLinkId());
            bean.setLinkSource(receiveMomentLinkItem.getLinkSource());
            bean.setLinkUrl(receiveMomentLinkItem.getLinkUrl());
            bean.setSubtitle(receiveMomentLinkItem.getSubtitle());
            bean.setTitle(receiveMomentLinkItem.getTitle());

            list.add(bean);
        }

        return list;
    }
}
