/*
 * Header row for an expandable list built on BaseRecyclerViewAdapterHelper's
 * AbstractExpandableItem, whose child items are MultiItemEntity rows. It stores a group id, a
 * name, an item count and an index, and it reports the index as its expand level.
 */
package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandLevelBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    public int groupId;
    public String groupName;
    public int index;
    public int count;

    /**
     * The arguments come in the order groupId, groupName, count, index, not the field order;
     * swapping the last two ints still compiles.
     */
    public ExpandLevelBean(int groupId, String groupName, int count, int index) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.count = count;
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getLevel() {
        // Whatever index holds is what the adapter uses as this item's nesting level.
        return index;
    }

    @Override
    public int getItemType() {
        // Always 0, equal to ExpandableType.TYPE_LEVEL, so the adapter treats every instance as
        // that view type.
        return 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
