package com.brinetra.apollo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Section header row (客户, 群聊) of the choice list; item type ExpandableType.TYPE_TITLE.
 */
public class TitleBean implements MultiItemEntity {
    public String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return ExpandableType.TYPE_TITLE;
    }
}
