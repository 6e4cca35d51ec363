package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable section header of the choice list over conversations (会话) or chat rooms (群聊); T is the type of its rows.
 */
public class ExpandConversationSortModelLevelBean<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    public int groupId;
    public String groupName;

    public ExpandConversationSortModelLevelBean(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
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
        return ExpandableType.TYPE_LEVEL_CONVERSATION;
    }
}
