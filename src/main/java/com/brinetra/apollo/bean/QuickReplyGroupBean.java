package com.brinetra.apollo.bean;

/**
 * A quick-reply group; its id selects the group's replies.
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

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
