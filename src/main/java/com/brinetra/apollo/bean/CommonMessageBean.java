/*
 * Carries a message payload parsed from stored content: text, a URL, a thumbnail value, an extra
 * string and an integer attachment type. CollectBean and Conversation build it lazily through
 * JsonUtils, and Conversation.getShowContent shows its text for type 1. It is Serializable, so
 * Java serialization can carry it whole.
 */
package com.brinetra.apollo.bean;

import java.io.Serializable;

public class CommonMessageBean implements Serializable {
    public int attachtype;
    public String extra;
    public String text;
    public String thumb;
    public String url;

    public int getAttachtype() {
        return attachtype;
    }

    public String getExtra() {
        return extra;
    }

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachtype(int attachtype) {
        this.attachtype = attachtype;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
