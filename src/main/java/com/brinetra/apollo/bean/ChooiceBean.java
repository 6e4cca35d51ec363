/*
 * Wraps any item with a type code for a multi-type list, where getItemType picks the view type
 * from what the item holds, not from the type field.
 */
package com.brinetra.apollo.bean;

import app.chat.widget2.ContactItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChooiceBean<T> implements MultiItemEntity {

    public int type;
    public T item;

    public ChooiceBean(int type, T t) {
        this.type = type;
        this.item = t;
    }

    public T getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        // A ContactItem holding a FriendBean gives 4, a ChatRoomBean gives 5 and a Conversation
        // gives 3; any other data, a null item or a non-ContactItem gives 0.
        if (item instanceof ContactItem) {
            if (((ContactItem) item).getData() instanceof FriendBean) {
                return 4;
            } else if (((ContactItem) item).getData() instanceof ChatRoomBean) {
                return 5;
            } else if (((ContactItem) item).getData() instanceof Conversation) {
                return 3;
            }
        } else {
            return 0;
        }

        return 0;
    }

    public int getType() {
        return type;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setType(int type) {
        this.type = type;
    }
}
