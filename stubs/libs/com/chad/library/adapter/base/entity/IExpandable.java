/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): IExpandable, an item whose sub items
 * BaseQuickAdapter.expand / collapse insert into or remove from the list.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
