/*
 * Models a tag group as one item in a multi-type list adapter: its id, name, type, tag list and a
 * page index kept on the bean. Because getItemType always returns 9, the adapter gives every tag
 * group the same view type.
 */
package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 标签组
 */
public class GroupTagBean implements MultiItemEntity{

    public int groupId;
    public String groupName;
    public int groupType;
    public List<TagBean> tags;
    /**
     * The page index starts at 1, not 0. It lives on the bean, so each tag group keeps its own
     * page position across redraws.
     */
    public int tmpPageIndex = 1;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public int getTmpPageIndex() {
        return tmpPageIndex;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTmpPageIndex(int tmpPageIndex) {
        this.tmpPageIndex = tmpPageIndex;
    }

    /**
     * The fixed value 9 is the view type that a MultiItemEntity adapter uses to pick this item's
     * layout. It must not clash with the type numbers of other entities shown in the same adapter.
     */
    @Override
    public int getItemType() {
        return 9;
    }
}
