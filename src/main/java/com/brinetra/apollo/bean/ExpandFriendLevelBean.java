package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Friend-group header of the friend list; its sub items are the group's friends.
 */
public class ExpandFriendLevelBean extends AbstractExpandableItem<FriendBean> implements MultiItemEntity {
    public int groupId;
    public String groupName;

    public ExpandFriendLevelBean(GroupsBean group) {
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
        return ExpandableType.TYPE_LEVEL_FRIEND;
    }
}
