package com.brinetra.apollo.bean;

/**
 * 快捷短语分组
 */
public class QuickReplyGroupBean {
    public int groupId;
    public String name;

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
