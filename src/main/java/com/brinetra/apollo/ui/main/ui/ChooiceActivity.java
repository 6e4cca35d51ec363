/*
 * Lets the user check friends, groups and chats in a list and returns the checked friends and
 * groups to the caller as an Activity result. init reads the request extras, creates the main and
 * search lists, and starts a presenter load; data comes back through showItems, showSearchItems
 * and showFriends. When an account is needed, showFriends or the account picker sets ownerIndex
 * and personalId before contacts are loaded for it. A tap on either list flips an item's checked
 * flag and mirrors it onto the matching conversation, friend or group row in the main list. Each
 * tap also keeps selectedCount, the toolbar label and the button color in step. The confirm button
 * checks the count range and calls the presenter, and showSearchResult packs the checked items
 * into the result Intent and finishes.
 */
package com.brinetra.apollo.ui.main.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.account.login.ContactListPresenter;
import app.ui.callbacks.SearchRunnable;
import app.contact.view.FriendListView;
import app.util.RecyclerViewHelper;
import app.util.TextWatcherFactory;
import app.util.ToastUtils;
import app.util.DialogUtils;
import app.core.common.util.HandlerProvider;
import app.util.KeyboardUtils;
import app.chat.widget2.FriendPicker;
import app.chat.widget2.ContactItem;

import app.ext.ui.util.DisplayUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.TitleBean;
import com.brinetra.apollo.ui.main.adapter.SelectExpandableItemAdapter;
import com.brinetra.apollo.widget.ClearEditText;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里主要是列表显示朋友和会话作为上层选项，可以自由选择朋友和会话
 */
public class ChooiceActivity extends BMVPActivity<ContactListPresenter> implements FriendListView {
    /**
     * 选择类型 0: 选择会话  1: 选择客户
     */
    public int chooseType;

    /**
     * 是否单选
     */
    public boolean isSingleChoice;

    @BindView(R.id.et_search)
    public ClearEditText mEtSearch;
    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_recycler_view)
    public RecyclerView mSearchRecyclerView;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.tv_wechat_no)
    public TextView mTvWechatNo;
    /**
     * Account row: init hides it when an owner is passed in, and shows it when accounts have to be
     * loaded so the user can pick one.
     */
    @BindView(R.id.rl_wechat_no)
    public View mWechatNo;
    /**
     * Account whose contacts are loaded; it stays 0 until an owner extra, showFriends or the
     * picker sets it.
     */
    public long personalId;

    /**
     * Number of current picks, shown as "完成(n)" on the toolbar. showItems resets it to 0 because
     * replacing the data drops all checked flags.
     */
    public int selectedCount;
    /**
     * 选择区间
     */
    public int minCount;
    /**
     * -1 (the init default) means no upper limit; any other value is enforced only when the
     * confirm button is tapped.
     */
    public int maxCount;

    /**
     * Index into friendBeans of the chosen account, -1 while none is chosen. showSearchResult
     * reads it for customer selection.
     */
    public int ownerIndex = -1;

    /**
     * Account list. It stays null until the owner extra or showFriends fills it, and the account
     * row uses null as "not loaded".
     */
    public List<FriendBean> friendBeans;

    /**
     * Ids already chosen before this screen opened. Friends with these ids cannot be toggled and
     * are left out of the result; it is never null after init.
     */
    public List<Long> selectedIds;
    public SelectExpandableItemAdapter adapter;
    public SelectExpandableItemAdapter searchAdapter;
    /**
     * Shared handler from HandlerProvider; in this class it is used only for the search text
     * watcher.
     */
    public Handler mHandler;


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showItems(List<? extends MultiItemEntity> data) {
        // Count and label restart at zero for the new data; with the default minCount 1,
        // updateConfirmButton turns the button gray.
        selectedCount = 0;
        updateConfirmButton();
        setRightText("完成(" + selectedCount + ")");
        adapter.replaceData(data);
        // The first entry is expanded only when it is of type 7, 1 or 2; the isEmpty guard keeps
        // get(0) from running on an empty list.
        if(!data.isEmpty() && (data.get(0).getItemType() == 7 || data.get(0).getItemType() == 1 || data.get(0).getItemType() == 2)){
            adapter.expand(0);
        }
    }

    /**
     * Position of the row recorded by syncConversationItem for the next single-choice reset. With
     * lastParentPosition -1 it is a top-level index, otherwise a sub-index inside that parent; -1
     * means nothing is recorded.
     */
    public int lastSubPosition = -1;

    public int lastParentPosition = -1;

    /**
     * Same pair of positions, written by syncFriendItem for the row it was given, and only when a
     * matching conversation row was found.
     */
    public int lastSearchSubPosition = -1;

    public int lastSearchParentPosition = -1;



    @Override
    public void showSearchResult(List<? extends FriendBean> dataList) {
        Intent data = new Intent();

        List friends = new ArrayList();
        List groups = new ArrayList();

        // Flat versus grouped layout is decided from the first entry, so this needs a non-empty
        // main list. Only friends (type 4) and groups (type 5) are collected; conversation rows
        // (type 3) never are.
        if (!(adapter.getData().get(0) instanceof AbstractExpandableItem)){
            for (MultiItemEntity item : adapter.getData()){
                if (item instanceof ContactItem){
                    if (item.getItemType() == 4){
                        ContactItem item1 = (ContactItem) item;
                        // Friends whose id came in request_selected_id are skipped, so only new
                        // picks are returned; groups have no such filter.
                        if (item1.isChecked() && !selectedIds.contains(((FriendBean)item1.getData()).getFriendsId())){
                            friends.add(item1.getData());
                        }
                    }else if (item.getItemType() == 5){
                        ContactItem item1 = (ContactItem) item;
                        if (item1.isChecked()){
                            groups.add(item1.getData());
                        }
                    }
                }
            }
        }else {
            for (MultiItemEntity item : adapter.getData()){
                if (item instanceof AbstractExpandableItem){
                    // In the grouped layout only sub-items are scanned, and the top-level entries
                    // themselves are never taken.
                    for (ContactItem item1 : (List<ContactItem>)((AbstractExpandableItem) item).getSubItems()){
                        if (item1.getItemType() == 4){
                            if (item1.isChecked() && !selectedIds.contains(((FriendBean)item1.getData()).getFriendsId())) {
                                friends.add(item1.getData());
                            }
                        }else if (item1.getItemType() == 5){
                            if (item1.isChecked()){
                                groups.add(item1.getData());
                            }
                        }
                    }
                }

            }
        }
        data.putParcelableArrayListExtra("result_friend", (ArrayList<? extends Parcelable>) friends);
        data.putParcelableArrayListExtra("result_group", (ArrayList<? extends Parcelable>) groups);
        // Customer selection (type 1) returns the single account at ownerIndex, which must already
        // be set. Other types return the list the presenter handed in.
        if (chooseType == 1){
            List<FriendBean> owner = new ArrayList<>();
            owner.add(friendBeans.get(ownerIndex));
            data.putParcelableArrayListExtra("result_source", (ArrayList<? extends Parcelable>) owner);
        }else {
            data.putParcelableArrayListExtra("result_source", (ArrayList<? extends Parcelable>) dataList);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showSearchItems(List<? extends MultiItemEntity> data) {
        mRlSearch.setVisibility(View.VISIBLE);
        // The result counts as empty when every entry is a TitleBean header, which includes an
        // empty list. In that case the empty text replaces the search list.
        boolean empty = true;
        for (MultiItemEntity item : data) {
            if (!(item instanceof TitleBean)) {
                empty = false;
            }
        }
        if (empty) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mSearchRecyclerView.setVisibility(View.GONE);
        } else {
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        }
        searchAdapter.setNewData((List<MultiItemEntity>) data);
        if(!data.isEmpty() && (data.get(0).getItemType() == 7 || data.get(0).getItemType() == 1 || data.get(0).getItemType() == 2)){
            adapter.expand(0);
        }
    }

    @OnClick({R.id.rl_wechat_no, R.id.tv_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                // setText fires the text watcher attached in init, so the cleared query goes
                // through the same path as typed text.
                mEtSearch.setText("");
                KeyboardUtils.hideKeyboard(this, mEtSearch);
                break;
            case R.id.rl_wechat_no:
                // With no account list loaded yet, the tap only shows a retry message and reloads.
                // It does not open the picker.
                if (friendBeans == null){
                    ToastUtils.showToast(this, "加载失败，请重试");
                    mPresenter.loadGroups();
                    break;
                }

                // The picker is given the current account's personalId, or 0 when no account is
                // chosen yet.
                FriendPicker.loadFriends(this, this, getWindow().getDecorView(), ownerIndex != -1 ? friendBeans.get(ownerIndex).getPersonalId() : 0L,
                        friendBeans, (position, weChat) -> {
                            // After a pick, that account becomes the owner and the screen switches
                            // to single choice. Contacts are then reloaded for the new personalId
                            // with the same selectedIds.
                            mTvWechatNo.setText(friendBeans.get(position).getShowName());
                            ownerIndex = position;
                            isSingleChoice = true;
                            personalId = friendBeans.get(position).getPersonalId();
                            mTvWechatNo.setText(friendBeans.get(position).getShowName());
                            mPresenter.loadContacts(chooseType, personalId, selectedIds);
                        });
                break;
        }
    }

    /**
     * Static getters return this activity's live fields to code that holds an instance.
     */
    public static int getChooseType(ChooiceActivity self) {
        return self.chooseType;
    }

    public final void setupRecyclerView() {
        // Both lists are set up here, and this must run before showItems or showSearchItems, which
        // use the adapters.
        RecyclerViewHelper.getInstance().disableAnimations(mRecyclerView);
        RecyclerViewHelper.getInstance().disableAnimations(mSearchRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectExpandableItemAdapter(true);
        mRecyclerView.setAdapter(adapter);
        // Handles taps on friend (4), group (5) and conversation (3) rows; any other view type is
        // ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewType = adapter.getItemViewType(position);
            if (viewType == 4 || adapter.getItemViewType(position) == 5) {
                ContactItem contact = (ContactItem)adapter.getItem(position);
                if (adapter.getItemViewType(position) == 4){
                    // A friend already in selectedIds is locked, so the tap returns before
                    // anything changes.
                    if (selectedIds != null && selectedIds.contains(((FriendBean)contact.getData()).getFriendsId())) {
                        return;
                    }
                }
                // In single choice the count is reset and the rows at the remembered positions are
                // unchecked. The last pair comes from syncConversationItem, the lastSearch pair
                // from syncFriendItem, and a parent of -1 means the sub-position is a top-level
                // index.
                if (isSingleChoice) {
                    // 单选时取消上一次选中的项
                    selectedCount = 0;
                    if (lastSubPosition != -1){
                        if (lastParentPosition != -1){
                            ((ContactItem)((AbstractExpandableItem)adapter.getItem(lastParentPosition)).getSubItem(lastSubPosition)).setChecked(false);
                        }else {
                            ((ContactItem)adapter.getItem(lastSubPosition)).setChecked(false);
                        }

                    }
                    if (lastSearchSubPosition != -1){
                        if (lastSearchParentPosition != -1){
                            ((ContactItem)((AbstractExpandableItem)adapter.getItem(lastSearchParentPosition)).getSubItem(lastSearchSubPosition)).setChecked(false);
                        }else {
                            ((ContactItem)adapter.getItem(lastSearchSubPosition)).setChecked(false);
                        }
                    }
                }
                // The count moves by the state before the flip. With 2 picked, tapping an
                // unchecked row gives 3 and "完成(3)"; in single choice the reset makes it 0 + 1 =
                // 1.
                selectedCount = contact.isChecked() ? selectedCount - 1 : selectedCount + 1;
                setRightText("完成(" + selectedCount + ")");
                contact.setChecked(!contact.isChecked());
                // The parent lookup yields null for a row with no group; the null branch then
                // passes -1 as the parent and the flat position.
                AbstractExpandableItem parent = (AbstractExpandableItem) this.adapter.getItem(this.adapter.getParentPositionInAll(position));
                if(parent != null){
                    // Mirrors the new state onto the conversation row for the same target, and
                    // records this row's position for the next single-choice reset.
                    syncFriendItem(adapter.getParentPositionInAll(position), parent.getSubItemPosition(contact), contact);
                } else {
                    syncFriendItem(-1, position, contact);
                }

                // A full refresh is needed because the mirrored row can sit anywhere in the list,
                // not just at this position.
                this.adapter.notifyDataSetChanged();

                updateConfirmButton();
            }else if (adapter.getItemViewType(position) == 3){
                ContactItem item = (ContactItem) adapter.getItem(position);
                Conversation contact = (Conversation)item.getData();
                if (contact.getChatType() == 1){
                    // Only single chats (chat type 1) are checked against selectedIds, since their
                    // target id is a friend id; group chats can always be toggled.
                    if (selectedIds != null && selectedIds.contains(contact.getTargetId())) {
                        return;
                    }
                }
                if (isSingleChoice) {
                    // 单选时取消上一次选中的项
                    selectedCount = 0;
                    if (lastSubPosition != -1){
                        if (lastParentPosition != -1){
                            ((ContactItem)((AbstractExpandableItem)adapter.getItem(lastParentPosition)).getSubItem(lastSubPosition)).setChecked(false);
                        }else {
                            ((ContactItem)adapter.getItem(lastSubPosition)).setChecked(false);
                        }
                    }
                    if (lastSearchSubPosition != -1){
                        if (lastSearchParentPosition != -1){
                            ((ContactItem)((AbstractExpandableItem)adapter.getItem(lastSearchParentPosition)).getSubItem(lastSearchSubPosition)).setChecked(false);
                        }else {
                            ((ContactItem)adapter.getItem(lastSearchSubPosition)).setChecked(false);
                        }
                    }
                }
                selectedCount = item.isChecked() ? selectedCount - 1 : selectedCount + 1;
                setRightText("完成(" + selectedCount + ")");
                item.setChecked(!item.isChecked());
                // Mirrors the flag onto the matching friend or group row and records that row, not
                // this conversation, in lastSubPosition and lastParentPosition.
                syncConversationItem(item, contact);
                adapter.notifyDataSetChanged();
                updateConfirmButton();
            }
        });
    }

    /**
     * Sets the color only; the confirm handler in init enforces minCount on its own. For example,
     * with minCount 1, a count of 0 gives gray and 1 gives blue; maxCount has no effect on the
     * color.
     */
    public final void updateConfirmButton() {
        if (selectedCount < minCount) {
            getRightView().setBackgroundResource(R.drawable.shape_rectangle_gray);
        } else {
            getRightView().setBackgroundResource(R.drawable.shape_rectangle_blue);
        }
    }

    /**
     * Copies a friend's or group's checked flag onto the conversation row whose target id equals
     * the friend id (type 4) or the cluster id (type 5). On a match it stores the given positions
     * as lastSearchSubPosition and lastSearchParentPosition.
     */
    public final void syncFriendItem(int parentPosition ,int subPosition, ContactItem selectedItem) {
        for (int x = 0; x < adapter.getData().size(); x++) {
            // The layout test reads the first entry on every pass, so grouped and flat lists
            // always take different branches.
            if (adapter.getData().get(0) instanceof AbstractExpandableItem) {
                if(adapter.getItem(x) instanceof AbstractExpandableItem){
                    AbstractExpandableItem realItem = (AbstractExpandableItem) adapter.getItem(x);
                    for (int y = 0; y < realItem.getSubItems().size(); y++) {
                        ContactItem item = (ContactItem) realItem.getSubItem(y);
                        if (item.getItemType() == 3 && selectedItem.getItemType() == 4
                                && ((Conversation) item.getData()).getTargetId() == ((FriendBean)selectedItem.getData()).getFriendsId()) {
                            item.setChecked(selectedItem.isChecked());
                            lastSearchSubPosition = subPosition;
                            lastSearchParentPosition = parentPosition;
                            // In the grouped branch, break leaves only this group's loop, and
                            // later groups are still scanned.
                            break;
                        }else if (item.getItemType() == 3 && selectedItem.getItemType() == 5
                                && ((Conversation) item.getData()).getTargetId() == ((ChatRoomBean)selectedItem.getData()).getClusterId()){
                            item.setChecked(selectedItem.isChecked());
                            lastSearchSubPosition = subPosition;
                            lastSearchParentPosition = parentPosition;
                            break;
                        }else if (item.getItemType() == 4){
                            break;
                        }
                    }
                }

            } else {
                // In the flat branch, break ends the whole outer loop, so the first match or the
                // first friend row stops the scan.
                if(adapter.getItem(x) instanceof ContactItem){
                    ContactItem item = (ContactItem) adapter.getItem(x);
                    if (item.getItemType() == 3 && selectedItem.getItemType() == 4
                            && ((Conversation) item.getData()).getTargetId() == ((FriendBean)selectedItem.getData()).getFriendsId()) {
                        item.setChecked(selectedItem.isChecked());
                        lastSearchSubPosition = subPosition;
                        lastSearchParentPosition = parentPosition;
                        break;
                    }else if (item.getItemType() == 3 && selectedItem.getItemType() == 5
                            && ((Conversation) item.getData()).getTargetId() == ((ChatRoomBean)selectedItem.getData()).getClusterId()){
                        item.setChecked(selectedItem.isChecked());
                        lastSearchSubPosition = subPosition;
                        lastSearchParentPosition = parentPosition;
                        break;
                    }else if (item.getItemType() == 4){
                        break;
                    }
                }

            }
        }
    }

    /**
     * Works the other way from syncFriendItem. A chat-type-1 conversation is matched to the friend
     * row with its target id, and a chat-type-2 one to the group row with that cluster id. The
     * matched row takes the conversation's flag, and its position is stored as lastSubPosition and
     * lastParentPosition.
     */
    public final void syncConversationItem(ContactItem selectedItem, Conversation conversation) {
        for (int x = 0; x < adapter.getData().size(); x++) {
            if (adapter.getData().get(0) instanceof AbstractExpandableItem) {
                if(adapter.getItem(x) instanceof AbstractExpandableItem){
                    AbstractExpandableItem realItem = (AbstractExpandableItem) adapter.getItem(x);
                    for (int y = 0; y < realItem.getSubItems().size(); y++) {
                        ContactItem item = (ContactItem) realItem.getSubItem(y);
                        if (item.getItemType() == 4 && conversation.getChatType() == 1
                                && ((FriendBean)item.getData()).getFriendsId() == conversation.getTargetId()) {
                            item.setChecked(selectedItem.isChecked());
                            // In grouped lists the stored pair is sub-index y inside top-level
                            // entry x.
                            lastSubPosition = y;
                            lastParentPosition = x;
                            break;
                        }else if (item.getItemType() == 5 && conversation.getChatType() == 2
                                && ((ChatRoomBean)item.getData()).getClusterId() == conversation.getTargetId()){
                            item.setChecked(selectedItem.isChecked());
                            lastSubPosition = y;
                            lastParentPosition = x;
                            break;
                        }
                    }
                }

            } else {
                if(adapter.getItem(x) instanceof ContactItem){
                    ContactItem item = (ContactItem) adapter.getItem(x);
                    if (item.getItemType() == 4 && conversation.getChatType() == 1
                            && ((FriendBean)item.getData()).getFriendsId() == conversation.getTargetId()) {
                        item.setChecked(selectedItem.isChecked());
                        // In flat lists the stored sub-position is the index inside a parent when
                        // the lookup finds one, otherwise x. lastParentPosition takes whatever
                        // getParentPositionInAll returns.
                        AbstractExpandableItem parent = (AbstractExpandableItem) adapter.getItem(adapter.getParentPositionInAll(x));
                        if (parent != null) {
                            lastSubPosition = parent.getSubItemPosition(adapter.getItem(x));
                        } else {
                            lastSubPosition = x;
                        }
                        lastParentPosition = adapter.getParentPositionInAll(x);
                        break;
                    }else if (item.getItemType() == 5 && conversation.getChatType() == 2
                            && ((ChatRoomBean)item.getData()).getClusterId() == conversation.getTargetId()){
                        item.setChecked(selectedItem.isChecked());
                        AbstractExpandableItem parent = (AbstractExpandableItem) adapter.getItem(adapter.getParentPositionInAll(x));
                        if (parent != null) {
                            lastSubPosition =  parent.getSubItemPosition(adapter.getItem(x));
                        } else {
                            lastSubPosition = x;
                        }
                        lastParentPosition = adapter.getParentPositionInAll(x);
                        break;
                    }
                }

            }
        }
    }


    /**
     * Search results are not a separate selection. Each tap is matched by id to a main-list row
     * and both rows are toggled together, so the result built from the main list sees it.
     */
    public final void setupSearchRecyclerView() {
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SelectExpandableItemAdapter(false);
        mSearchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            KeyboardUtils.hideKeyboard(this, mEtSearch);
            if (searchAdapter.getItemViewType(position) == 4) {
                ContactItem item = (ContactItem)searchAdapter.getItem(position);
                if (searchAdapter.getItemViewType(position) == 4){
                    // Locked friends from selectedIds ignore taps in the search list as well.
                    if (selectedIds != null && selectedIds.contains(((FriendBean)item.getData()).getFriendsId())) {
                        return;
                    }
                }
                // 同步主列表中对应的项
                List<MultiItemEntity> data = adapter.getData();
                for (int x = 0; x < data.size(); x++) {
                    if (adapter.getData().get(0) instanceof AbstractExpandableItem) {
                        if(adapter.getItem(x) instanceof AbstractExpandableItem){
                            AbstractExpandableItem realItem = (AbstractExpandableItem) adapter.getItem(x);
                            for (int y = 0; y < realItem.getSubItems().size(); y++) {
                                ContactItem item1 = (ContactItem) realItem.getSubItem(y);
                                if (item1.getItemType() == 4 && ((FriendBean)item1.getData()).getFriendsId() == ((FriendBean)item.getData()).getFriendsId()) {
                                    // The count and both flags change only when a matching
                                    // main-list row is found. Without a match the tap only closes
                                    // the keyboard.
                                    selectedCount = item.isChecked() ? selectedCount - 1 : selectedCount + 1;
                                    setRightText("完成(" + selectedCount + ")");
                                    // The search item flips first and the main item copies it, so
                                    // both end in the same state; syncFriendItem then mirrors the
                                    // flag onto the conversation row.
                                    item.setChecked(!item.isChecked());
                                    item1.setChecked(item.isChecked());
                                    syncFriendItem(x, y,item1);
                                    // Only the tapped search row is redrawn, while the main list
                                    // gets a full refresh after the loop.
                                    searchAdapter.notifyItemChanged(position);
                                    break;
                                }
                            }
                        }

                    } else {
                        if(adapter.getItemViewType(x) == 4){
                            ContactItem item1 = (ContactItem) data.get(x);
                            if (((FriendBean)item1.getData()).getFriendsId() == ((FriendBean)item.getData()).getFriendsId()) {
                                selectedCount = item.isChecked() ? selectedCount - 1 : selectedCount + 1;
                                setRightText("完成(" + selectedCount + ")");
                                item.setChecked(!item.isChecked());
                                item1.setChecked(item.isChecked());
                                syncFriendItem(adapter.getParentPositionInAll(x), x, item1);
                                searchAdapter.notifyItemChanged(position);
                                break;
                            }
                        }

                    }
                }
                adapter.notifyDataSetChanged();

                updateConfirmButton();
            } else if (searchAdapter.getItemViewType(position) == 5){
                ContactItem item = (ContactItem)searchAdapter.getItem(position);
                List<MultiItemEntity> data = adapter.getData();
                for (int x = 0; x < data.size(); x++) {
                    if (adapter.getData().get(0) instanceof AbstractExpandableItem) {
                        if(adapter.getItem(x) instanceof AbstractExpandableItem){
                            AbstractExpandableItem realItem = (AbstractExpandableItem) adapter.getItem(x);
                            for (int y = 0; y < realItem.getSubItems().size(); y++) {
                                ContactItem item1 = (ContactItem) realItem.getSubItem(y);
                                if (item1.getItemType() == 5 && ((ChatRoomBean)item1.getData()).getClusterId() == ((ChatRoomBean)item.getData()).getClusterId()) {
                                    selectedCount = item.isChecked() ? selectedCount - 1 : selectedCount + 1;
                                    setRightText("完成(" + selectedCount + ")");
                                    item.setChecked(!item.isChecked());
                                    item1.setChecked(item.isChecked());
                                    syncFriendItem(x, y,item1);
                                    searchAdapter.notifyItemChanged(position);
                                    break;
                                }
                            }
                        }

                    } else {
                        if(adapter.getItemViewType(x) == 5){
                            ContactItem item1 = (ContactItem) adapter.getItem(x);
                            if (((ChatRoomBean)item1.getData()).getClusterId() == ((ChatRoomBean)item.getData()).getClusterId()) {
                                selectedCount = item.isChecked() ? selectedCount - 1 : selectedCount + 1;
                                setRightText("完成(" + selectedCount + ")");
                                item.setChecked(!item.isChecked());
                                item1.setChecked(item.isChecked());
                                syncFriendItem(adapter.getParentPositionInAll(x), x, item1);
                                searchAdapter.notifyItemChanged(position);
                                break;
                            }
                        }

                    }
                }
                adapter.notifyDataSetChanged();

                updateConfirmButton();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chooice;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mHandler = HandlerProvider.getInstance().getHandler();
        // Defaults: type 0 (chats), minCount 1, maxCount -1 meaning no upper limit, and multiple
        // choice unless the single-choice extra is true.
        chooseType = getIntent().getIntExtra("choose_type", 0);
        minCount = getIntent().getIntExtra("request_min_count", 1);
        maxCount = getIntent().getIntExtra("request_max_count", -1);
        setLeftText("");
        if (chooseType == 0){
            setTitle("选择聊天");
        }else {
            setTitle("选择客户");
        }
        isSingleChoice = getIntent().getBooleanExtra("request_is_single_chooice", false);

        // The adapters must exist before any data arrives, because the type-4 branch below calls
        // showItems right here.
        setupRecyclerView();
        setupSearchRecyclerView();
        // selectedIds is read before any load because loadContacts and buildFriendItems both
        // receive it. A missing extra becomes an empty list.
        selectedIds = (List<Long>)getIntent().getSerializableExtra("request_selected_id");
        if (selectedIds == null){
            selectedIds = new ArrayList<>();
        }
        // Customer selection needs an account. A passed owner is used directly and the account row
        // is hidden; otherwise the accounts are loaded and the row stays visible.
        if (chooseType == 1) {
            FriendBean owner = getIntent().getParcelableExtra("request_owner_presonal");
            if (owner != null) {
                mWechatNo.setVisibility(View.GONE);
                friendBeans = new ArrayList<>();
                friendBeans.add(owner);
                if (!friendBeans.isEmpty()) {
                    personalId = friendBeans.get(0).getPersonalId();
                    mTvWechatNo.setText(friendBeans.get(0).getShowName());
                    ownerIndex = 0;
                    mPresenter.loadContacts(chooseType, personalId, selectedIds);
                }
            }else {
                mPresenter.loadGroups();
                mWechatNo.setVisibility(View.VISIBLE);
            }

        }else if (4 == chooseType){
            List<MultiItemEntity> data = new ArrayList<>();
            data.addAll(mPresenter.buildFriendItems(null,
                    getIntent().getParcelableArrayListExtra("request_need_select_friend"),
                    selectedIds));
            showItems(data);
        }else {
            // Remaining types load with personalId, which is still 0 at this point.
            mPresenter.loadContacts(chooseType, personalId, selectedIds);
        }
        setRightButton(R.string.ok, v -> {
            // Below minCount the tap is ignored without a message; the gray button is the only
            // sign.
            if (selectedCount < minCount) return;
            // The check is selectedCount > maxCount, so with maxCount 3 up to 3 picks can be
            // confirmed; that is the rule this code applies.
            if (maxCount != -1 && selectedCount > maxCount) {
                ToastUtils.showToast(this, getIntent().getStringExtra("request_max_count_tips"));
                return;
            }

            // When request_confirm_tips is present, loadFriends is passed to the confirm dialog
            // instead of running at once.
            String confirmTips = getIntent().getStringExtra("request_confirm_tips");
            if (null != confirmTips) {
                DialogUtils.showConfirmDialog(ChooiceActivity.this, confirmTips, view -> mPresenter.loadFriends());
            } else {
                mPresenter.loadFriends();
            }
        });
        setRightText("完成(" +selectedCount+ ")");
        setRightTextColor(R.color.color_white);
        // Sets 5dp side padding and a fixed height from a dimension resource on the toolbar's
        // right view.
        getRightView().setPadding(DisplayUtils.dp2px(this, 5f), 0, DisplayUtils.dp2px(this, 5f), 0);
        Toolbar.LayoutParams param = (Toolbar.LayoutParams) getRightView().getLayoutParams();
        param.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_64);
        getRightView().setLayoutParams(param);

        // Search input goes through the shared handler to a SearchRunnable over this activity,
        // with 500 ms passed to the factory.
        mEtSearch.addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler, new SearchRunnable(this), 500L));
    }

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(this);
    }

    public static long getPersonalId2(ChooiceActivity self) {
        return self.personalId;
    }

    /**
     * Returns the activity's own list, not a copy.
     */
    public static List getSelectedIds(ChooiceActivity self) {
        return self.selectedIds;
    }

    public static ContactListPresenter getPresenter(ChooiceActivity self) {
        return self.mPresenter;
    }

    /**
     * A non-empty account list makes the first account the owner (index 0) and loads its contacts.
     * A null or empty list shows a tips dialog, and dismissing it finishes the activity.
     */
    @Override
    public void showFriends(List<? extends FriendBean> data) {
        friendBeans = (List<FriendBean>) data;
        if (friendBeans != null && !friendBeans.isEmpty()) {
            if (!friendBeans.isEmpty()) {
                personalId = friendBeans.get(0).getPersonalId();
                mTvWechatNo.setText(friendBeans.get(0).getShowName());
                ownerIndex = 0;
                mPresenter.loadContacts(chooseType, personalId, selectedIds);
            }
        } else {
            DialogUtils.showTipsDialog(this, "没有关联微信，无法选择客户", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }
}
