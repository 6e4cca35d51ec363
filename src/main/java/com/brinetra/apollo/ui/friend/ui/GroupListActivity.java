/*
 * Lists group chats in expandable sections, either for the FriendBean held in friendBean or, when
 * that is null, with personal id 0. initData reads the optional selection from the intent, builds
 * the list and title handlers, then asks the presenter to load rooms; the result arrives through
 * showChatRooms or showRoomListError. Tapping the title opens a picker that changes the selection
 * and refetches. Tapping a room hands it to the presenter, and showChatRoom opens the chat. After
 * the first result, the activity subscribes to group change events.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.friend.presenter.ChatRoomListPresenter;
import app.friend.listener.GroupListChangeSubscriber;
import app.friend.view.ChatRoomListView;
import app.util.RxBus;
import app.util.ToastUtils;
import app.chat.widget2.FriendPicker;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ExpandGroupLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.friend.adapter.ExpandableItemAdapter;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.List;

public class GroupListActivity extends BMVPActivity<ChatRoomListPresenter> implements ChatRoomListView {


    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public ExpandableItemAdapter expandableAdapter;
    //当前所选的微信信息，可为null
    public FriendBean friendBean;
    /**
     * Guards the one-time event subscription in updateTitle, so later reloads do not add more
     * subscribers.
     */
    public boolean firstLoad = true;

    @Override
    public int getTitleResId() {
        return R.string.group_chat;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void showRoomListError(String message) {
        ToastUtils.showToast(this, message);
        loadingView.showErrorView();
    }

    @Override
    public void showChatRooms(List<MultiItemEntity> list) {
        // A null or empty result leaves the previous rows in the adapter; only the loading view
        // switches to its empty state, in updateTitle.
        if (list != null && !list.isEmpty()) {
            expandableAdapter.replaceData(list);
        }
        // This runs even when the list is empty; a null list is skipped. A lone section with
        // group id 0 is opened so its rooms show without a tap.
        if (list != null && list.size() == 1 && ((ExpandGroupLevelBean) (list.get(0))).getGroupId() == 0) {
            expandableAdapter.expand(0);
        }
        updateTitle(list);
    }

    /**
     * The title count is the total of sub-items across all sections, not the number of sections:
     * sections holding 3 and 2 rooms give name(5). Entries that are not ExpandGroupLevelBean, and
     * sections whose sub-items are null, add nothing.
     */
    public final void updateTitle(List<MultiItemEntity> list) {
        // Fixed default title, used when no friend is selected; otherwise the selected friend's
        // display name replaces it.
        String name = "群聊";
        if (friendBean != null) {
            name = friendBean.getShowName();
        }
        int count = 0;
        if (list != null && !list.isEmpty()) {
            for (MultiItemEntity mei : list) {
                if (mei instanceof ExpandGroupLevelBean) {
                    ExpandGroupLevelBean eglb = (ExpandGroupLevelBean) mei;
                    if (eglb.getSubItems() != null)
                        count += eglb.getSubItems().size();
                }
            }
            setTitle(name + "(" + count + ")");
            loadingView.showContent();
        } else {
            loadingView.showEmpty("暂无群聊", R.mipmap.common_empty_img);
            setTitle(name);
        }
        // Subscribes after the first result, whether empty or not, and never again, passing this
        // activity to observeWithLifecycle.
        if (firstLoad) {
            RxBus.getInstance().observeWithLifecycle(this, GroupChangeEvent.class).subscribe(new GroupListChangeSubscriber(this));
            firstLoad = false;
        }

    }


    public final void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        expandableAdapter = new ExpandableItemAdapter();
        // Null items are ignored instead of being passed to the presenter.
        expandableAdapter.setItemClickListener((item)-> {
            if (item != null) {
                mPresenter.bindChatRoom(item);
            }
        });
        mRecyclerView.setAdapter(expandableAdapter);
        mTvTitle.setCompoundDrawablePadding(10);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_title_icon, 0);
        // The picker receives the current personal id (0 when nothing is selected) and the title's
        // parent view.
        mTvTitle.setOnClickListener(v->
            FriendPicker.loadUnreadFriends(GroupListActivity.this, GroupListActivity.this, (View) mTvTitle.getParent(), friendBean != null ? friendBean.getPersonalId() : 0, (position, fd) -> {
                        showLoading(true);
                        // Position 0 is the entry that clears the selection. The other positions
                        // are shifted down by one to index fd, so position 3 reads fd.get(2).
                        if (position == 0) {
                            friendBean = null;
                            setTitle(getResources().getString(R.string.group_chat));
                        } else {
                            position = position - 1;
                            friendBean = fd.get(position).getFriendBean();
                            setTitle(fd.get(position).getFriendBean().getShowName());
                        }
                        // Sends id 0 when the selection was cleared, the same fallback initData
                        // uses.
                        mPresenter.fetchChatRooms(friendBean != null ? friendBean.getPersonalId() : 0);
                    },false)
        );
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader("");
        // initViews must run before loading starts, because showChatRooms writes into the adapter
        // that initViews creates.
        initViews();
        //加载群聊列表
        friendBean = getIntent().getParcelableExtra("data");
        loadingView.showLoadingView();
        mPresenter.loadChatRooms(friendBean != null ? friendBean.getPersonalId() : 0);
    }


    @Override
    public ChatRoomListPresenter createPresenter() {
        return new ChatRoomListPresenter(this);
    }


    @Override
    public void showChatRoom(ChatRoomBean crb) {
        Intent i = new Intent(this, ChatActivity.class);
        // chat_type 2 is the same value GroupMembersActivity sends when it opens a group chat.
        i.putExtra("to_target",crb.getClusterId());
        i.putExtra("from_user",crb.getPersonalId());
        i.putExtra("chat_type",2);
        startActivity(i);
    }

    /**
     * These static accessors let code outside the class read a given activity's presenter and
     * current selection.
     */
    public static ChatRoomListPresenter getPresenter(GroupListActivity activity) {
        return activity.mPresenter;
    }

    public static FriendBean getCurrent(GroupListActivity activity) {
        return activity.friendBean;
    }
}
