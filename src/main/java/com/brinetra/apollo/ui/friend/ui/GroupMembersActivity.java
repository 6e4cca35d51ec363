/*
 * Shows one group chat's members in a five-column grid and lets the user invite or remove members.
 * initData takes the group detail and the user's own entry from the intent, builds the grid,
 * subscribes to group and member events, and fills the adapter through updateMembers.
 * updateMembers appends an add tile and, for the owner, a remove tile. Tapping a tile either opens
 * ChooiceActivity for a result (request 3 to invite, 4 to remove) or opens a member's details.
 * onActivityResult passes the picked friends to the presenter, and some presenter callbacks show a
 * toast and open the group chat.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.friend.presenter.ChatRoomPresenter;
import app.friend.listener.GroupMembersChangeSubscriber;
import app.friend.listener.GroupMembersMemberSubscriber;
import app.friend.view.ChatRoomDetailView;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.DialogUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.ui.friend.adapter.GroupListAdapter;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.brinetra.apollo.widget.itemdecoration.GridOffsetsItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMembersActivity extends BMVPActivity<ChatRoomPresenter> implements ChatRoomDetailView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRvGroup;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    /**
     * Holds the member rows followed by the marker tiles appended in updateMembers, so rows after
     * the member list are not members.
     */
    public BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adapter;
    /**
     * Replaced as a whole by setDetailAndRefresh. The click handler and onActivityResult read this
     * field at the time they run.
     */
    public ChatRoomDetailBean chatRoomDetail;
    /**
     * The user's own entry. Its getWechatId value distinguishes the user from other members and
     * decides whether the user is the owner.
     */
    public FriendBean selfFriend;

    @Override
    public int getTitleResId() {
        return R.string.group_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_list;
    }

    @Override
    public void showRoomMembers(List<FriendBean> selected, String msg) {
        ToastUtils.showToast(this, msg);
        Intent i = new Intent(this,ChatActivity.class);
        i.putExtra("to_target",chatRoomDetail.getClusterId());
        i.putExtra("from_user",chatRoomDetail.getPersonalId());
        i.putExtra("chat_type",2);
        startActivity(i);
    }

    @Override
    public void showRoomHint(String message) {
    }

    @Override
    public void showRoomError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomFailure(String msg) {
    }

    @Override
    public void showRoomDetail(ChatRoomDetailBean crb) {
    }

    @Override
    public void showRoomMessage(String msg) {
    }

    @Override
    public void showRoomWarning(String msg) {
    }

    /**
     * Status values -100 and -200 are markers, not member states; the click handler treats them as
     * the add and remove tiles. A group of 10 members gives 11 rows, or 12 when the owner's id
     * matches selfFriend's getWechatId.
     */
    public final void updateMembers(ChatRoomDetailBean crb) {
        adapter.replaceData(crb.getMemberList());
        GroupMemberBean gadd = new GroupMemberBean();
        gadd.setStatus(-100);
        //删除选项
        GroupMemberBean gremove = new GroupMemberBean();
        gremove.setStatus(-200);
        adapter.addData(gadd);
        //如果是群主
        if (selfFriend.getWechatId().equals(crb.getOwnerWechatId())) {
            adapter.addData(gremove);
        }
    }

    @Override
    public void showRoomNotice(String s) {
        ToastUtils.showToast(this, s);
    }

    @Override
    public void showRoomNotFound(String s) {
    }

    @Override
    public void showRoomName(String s) {
        ToastUtils.showToast(this, s);
    }

    @Override
    public void showRoomInfo(String s) {
        ToastUtils.showToast(this, s);
    }

    @Override
    public void showRoomUpdate(String s) {
        ToastUtils.showToast(this, s);
        Intent i = new Intent(this,ChatActivity.class);
        i.putExtra("to_target",chatRoomDetail.getClusterId());
        i.putExtra("from_user",chatRoomDetail.getPersonalId());
        i.putExtra("chat_type", 2);
        startActivity(i);
    }

    public final void initListeners() {
        // Both subscriptions pass this activity as the lifecycle argument, and each subscriber
        // object also receives the activity.
        RxBus.getInstance().observeWithLifecycle(this, GroupChangeEvent.class).subscribe(new GroupMembersChangeSubscriber(this));
        RxBus.getInstance().observeWithLifecycle(this, GroupMemberEvent.class).subscribe(new GroupMembersMemberSubscriber(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, as are request codes other than 3 and 4.
        if (resultCode == Activity.RESULT_OK) {
            //3：邀请成员，4：删除成员
            if (requestCode == 3) {
                ArrayList<FriendBean> selectFriend = data.getParcelableArrayListExtra("result_friend");
                // Free room is 40 minus the current member count. With 35 members, picking 6
                // exceeds 5, so a dialog is shown whose action makes the same addMembers call;
                // picking 5 adds directly.
                if (selectFriend.size() > 40 - chatRoomDetail.getMemberList().size()) {
                    DialogUtils.showDialog(GroupMembersActivity.this, "群成员超过40人，需发送邀请链接给对方，对方同意后才会进入群聊，现在邀请？",
                            "取消", "邀请",
                            (v) -> mPresenter.addMembers(chatRoomDetail.getClusterId(), chatRoomDetail.getPersonalId(), selectFriend));
                } else {
                    mPresenter.addMembers(chatRoomDetail.getClusterId(), chatRoomDetail.getPersonalId(), selectFriend);
                }
            } else if (requestCode == 4) {
                ArrayList<FriendBean> selectFriend = data.getParcelableArrayListExtra("result_friend");
                // No confirmation happens here; the picker was given a confirm prompt when it was
                // opened.
                mPresenter.removeMembers(chatRoomDetail.getClusterId(), chatRoomDetail.getPersonalId(), selectFriend);
            }
        }
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return new ChatRoomPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeaderText("");
        chatRoomDetail = getIntent().getParcelableExtra("group_detail");
        selfFriend = getIntent().getParcelableExtra("SOURCE_WECHAT_INFO");
        loadingView.showContent();
        // The count comes from the member list at startup and does not include the marker tiles.
        setTitle("群成员" + "(" + chatRoomDetail.getMemberList().size() + ")");

        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(1);
        itemDecoration.setItemOffset(getResources().getDimensionPixelOffset(R.dimen.qb_px_38));
        itemDecoration.setOffsetEdge(false);
        mRvGroup.addItemDecoration(itemDecoration);
        // Five columns, with the decoration spacing items by the qb_px_38 dimension and adding no
        // edge offset.
        mRvGroup.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupListAdapter();
        mRvGroup.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the field rather than the lambda's adapter parameter, which shadows it
            // under the same name.
            GroupMemberBean memberBean = this.adapter.getItem(position);
            //点击添加项，从好友中选择
            if (memberBean.getStatus() == -100) {
                ArrayList<Long> excludeArray = new ArrayList<>();
                // Friend ids of current members, skipping 0, are collected and passed to
                // selectFriends.
                for (GroupMemberBean gmb : chatRoomDetail.getMemberList()) {
                    if (gmb.getFriendId() != 0)
                        excludeArray.add(gmb.getFriendId());
                }
                selectFriends(excludeArray);
            } else if (memberBean.getStatus() == -200) {
                ArrayList<FriendBean> needRemove = new ArrayList<>();
                for (GroupMemberBean gmb : chatRoomDetail.getMemberList()) {
                    // Every member except the user becomes a removal candidate, copied into a
                    // FriendBean with type 0 and memberId as friendsId.
                    if (!selfFriend.getWechatId().equals(gmb.getWechatId())) {
                        FriendBean fd = new FriendBean();
                        fd.setHeadImgUrl(gmb.getHeadImgUrl());
                        fd.setFriendsId(gmb.getMemberId());
                        fd.setNickName(gmb.getNickName());
                        fd.setRemark(gmb.getRemark());
                        fd.setType(0);
                        fd.setWechatId(gmb.getWechatId());
                        fd.setWechatNo(gmb.getWechatNo());
                        needRemove.add(fd);
                    }
                }
                Intent i = new Intent();
                i.setClass(this, ChooiceActivity.class);
                i.putExtra("choose_type", 4);
                i.putParcelableArrayListExtra("request_need_select_friend", needRemove);
                i.putExtra("request_is_single_chooice", false);
                i.putExtra("request_confirm_tips", "确认是否删除该成员？");
                // Request code 4 sends the result to the removal branch of onActivityResult.
                startActivityForResult(i, 4);
            } else {
                //查看个人详情
                if (selfFriend.getWechatId().equals(memberBean.getWechatId())) {
                    DetailActivity.startWithFriend(this, selfFriend);
                } else {
                    // Opens by friend id only when the member has a non-zero friend id, a non-zero
                    // isAssignUser and a friend status other than 16. Any other member is looked
                    // up by wechat id within this cluster and personal id.
                    if (memberBean.getFriendId() != 0 && memberBean.getIsAssignUser() != 0 && memberBean.getFriendStatus() != 16) {
                        DetailActivity.openFriendByFriendsId(this, this, memberBean.getFriendId());
                    } else {
                        DetailActivity.openFriendByWechatId(this, this, memberBean.getWechatId(), memberBean.getClusterId(), chatRoomDetail.getPersonalId());
                    }
                }
            }
        });

        initListeners();

        // Runs last, after the adapter exists, so the first fill and the marker tiles land in the
        // grid.
        updateMembers(chatRoomDetail);

    }


    /**
     * Opens the picker as request 3, capped at 40 selections, with the user's own entry and the
     * given id list. The click handler passes an ArrayList of Long, which goes in as a
     * Serializable extra.
     */
    public final void selectFriends(Serializable ids) {
        Intent i = new Intent();
        i.setClass(this, ChooiceActivity.class);
        i.putExtra("choose_type", 1);
        i.putExtra("request_owner_presonal", selfFriend);
        i.putExtra("request_selected_id", ids);
        i.putExtra("request_max_count", 40);
        i.putExtra("request_max_count_tips", "同时最多邀请40人加入群聊");
        startActivityForResult(i, 3);
    }

    public static ChatRoomDetailBean getChatRoomDetail(GroupMembersActivity activity) {
        return activity.chatRoomDetail;
    }

    /**
     * Swaps in the new detail and rebuilds the rows, marker tiles included; the title count set in
     * initData stays as it was.
     */
    public static void setDetailAndRefresh(GroupMembersActivity activity, ChatRoomDetailBean detail) {
        activity.chatRoomDetail = detail;
        activity.updateMembers(detail);
    }
}
