package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Group header of the chat-room list; its sub items are the group's chat rooms.
 */
public class ExpandGroupLevelBean extends AbstractExpandableItem<ChatRoomBean> implements MultiItemEntity {
    public int groupId;
    public String groupName;

    public ExpandGroupLevelBean(GroupsBean group) {
        this.groupId = group.getGroupId();
        this.groupName = group.getGroupName();
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return ExpandableType.TYPE_LEVEL_GROUP;
    }
}
