/*
 * Multi-type list adapter in which each ChooiceBean's getType value picks the registered provider
 * that binds its row. The five providers are two title providers, a friend provider, a chat room
 * provider and a conversation provider. The selectable field reaches only the friend and chat room
 * providers, at registration, while the static display flags are shared by every instance.
 */
package com.brinetra.apollo.ui.main.adapter;

import app.ui.choice.provider.ChatRoomChoiceProvider;
import app.ui.choice.provider.ChoiceTitleProvider;
import app.ui.choice.provider.ConversationChoiceProvider;
import app.ui.choice.provider.FriendChoiceProvider;
import app.ui.choice.provider.TitleChoiceProvider;

import com.brinetra.apollo.bean.ChooiceBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

public class ChooiceAdapter extends MultipleItemRvAdapter<ChooiceBean, BaseViewHolder> {
    /**
     * These flags are static, so setting one changes it for every ChooiceAdapter at once; they are
     * also readable through the static getters below.
     */
    public static boolean showFriendTag = true;
    public static boolean showAlphaTag = true;
    public static boolean showChecked = true;
    public boolean selectable;

    public static boolean getShowFriendTag() {
        return showFriendTag;
    }

    public static boolean getShowAlphaTag() {
        return showAlphaTag;
    }

    public static boolean getShowChecked() {
        return showChecked;
    }

    protected ChooiceAdapter() {
        super(null);
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ChoiceTitleProvider());
        mProviderDelegate.registerProvider(new TitleChoiceProvider());
        // selectable is a primitive copied into each provider when it is created here, so it must
        // be set before registerItemProvider runs; changing it afterwards does not reach providers
        // that are already registered.
        mProviderDelegate.registerProvider(new FriendChoiceProvider(selectable));
        mProviderDelegate.registerProvider(new ChatRoomChoiceProvider(selectable));
        mProviderDelegate.registerProvider(new ConversationChoiceProvider());
    }


    @Override
    public int getViewType(ChooiceBean choiceBean) {
        return choiceBean.getType();
    }


}
