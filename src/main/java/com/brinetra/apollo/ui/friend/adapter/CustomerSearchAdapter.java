/*
 * A multi-type search result adapter that picks each row's provider from the bean's own type, with
 * customer and chat room providers registered.
 */
package com.brinetra.apollo.ui.friend.adapter;

import app.friend.search.provider.ChatRoomSearchProvider;
import app.friend.search.provider.CustomerSearchProvider;

import com.brinetra.apollo.bean.ChooiceBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class CustomerSearchAdapter extends MultipleItemRvAdapter<ChooiceBean, BaseViewHolder> {

    public CustomerSearchAdapter(List<ChooiceBean> data) {
        super(data);
        // Called after super(data) so the base adapter finishes its setup, including provider
        // registration, once the data is in place.
        finishInitialize();
    }

    @Override
    public int getViewType(ChooiceBean bean) {
        // The row type is the bean's getType value, so it must match a type that one of the two
        // registered providers declares.
        return bean.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CustomerSearchProvider());
        mProviderDelegate.registerProvider(new ChatRoomSearchProvider());
    }

}
