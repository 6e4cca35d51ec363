/*
 * Shows a group chat's details: the first members in a five-column grid with add and remove tiles,
 * plus the group name, notice and owner, and links to the QR code, chat history, full member list,
 * edit screens and leaving the group. presenter.loadChatRoom leads to showRoomDetail, which stores
 * detail; most clicks and results read detail, so they need it to have arrived. A name or notice
 * edit returns through onActivityResult, which keeps the new value in groupName or notice and
 * calls the presenter. The success callback (showRoomHint or showRoomNotFound) then applies the
 * value. Member changes also arrive as RxBus events, handled by subscriber classes that use the
 * static accessors at the end.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.dialog.ConfirmDialog;
import app.friend.presenter.ChatRoomPresenter;
import app.friend.listener.GroupDetailsChangeSubscriber;
import app.friend.listener.GroupDetailsMemberSubscriber;
import app.friend.listener.GroupNameSaveObserver;
import app.friend.view.ChatRoomDetailView;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.DialogUtils;
import app.util.LogUtils;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.adapter.GroupListAdapter;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.main.ui.EditActivity;
import com.brinetra.apollo.widget.itemdecoration.GridOffsetsItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailsActivity extends BMVPActivity<ChatRoomPresenter> implements ChatRoomDetailView {

    @BindView(R.id.rv_group)
    public RecyclerView mRvGroup;

    @BindView(R.id.nsv_content)
    public NestedScrollView mNsVContent;

    @BindView(R.id.tv_group_name)
    public TextView mTvGroupName;

    @BindView(R.id.tv_group_public)
    public TextView mTvGroupPublic;

    @BindView(R.id.tv_more_group)
    public TextView mTvMoreGroupList;

    @BindView(R.id.tv_owner)
    public TextView mTvOwner;

    public BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adapter;
    /**
     * Cluster id read from the "data" extra. getLongExtra gives 0 when the extra is absent.
     */
    public long groupId;
    /**
     * The account viewing the group. Its wechat id is compared with the owner's to decide which
     * tiles and edit rights appear, and with members' ids to recognise itself.
     */
    public FriendBean selfInfo;
    public ChatRoomDetailBean detail;
    /**
     * New notice waiting for server confirmation. showRoomNotFound copies it into detail and the
     * view.
     */
    public String notice;
    /**
     * New group name waiting for server confirmation. showRoomHint writes it to the database and
     * the view.
     */
    public String groupName;

    @Override
    public ChatRoomPresenter createPresenter() {
        return new ChatRoomPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSimpleToolbar("");

        groupId = getIntent().getLongExtra("data", 0);
        selfInfo = getIntent().getParcelableExtra("SOURCE_WECHAT_INFO");

        // Puts spacing between grid cells but not along the outer edges.
        GridOffsetsItemDecoration space = new GridOffsetsItemDecoration(1);
        space.setSpacing(getResources().getDimensionPixelOffset(R.dimen.qb_px_38));
        space.setIncludeEdge(false);
        mRvGroup.addItemDecoration(space);
        mRvGroup.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new GroupListAdapter();
        mRvGroup.setAdapter(adapter);
        // The tile's status decides the action: -100 is the add tile, -200 is the remove tile, and
        // any other status opens a profile. The viewer's own tile opens the friend detail built
        // from selfInfo.
        adapter.setOnItemClickListener((parent, view, position) -> {
            GroupMemberBean bean = (GroupMemberBean) parent.getItem(position);

            // Collects the friend ids of current members, skipping 0, and passes them to the
            // chooser as already selected.
            if (bean.getStatus() == -100) {
                List<Long> selectedIds = new ArrayList<>();
                for (GroupMemberBean member : detail.getMemberList()) {
                    if (member.getFriendId() != 0) {
                        selectedIds.add(member.getFriendId());
                    }
                }
                selectMembers(selectedIds);
            } else if (bean.getStatus() == -200) {
                // Builds a list of every member except the viewer, so the owner cannot pick
                // themselves. Each member's memberId is stored as the FriendBean's friendsId.
                ArrayList<FriendBean> friends = new ArrayList<>();
                for (GroupMemberBean member : detail.getMemberList()) {
                    if (selfInfo.getWechatId().equals(member.getWechatId())) {
                        continue;
                    }
                    FriendBean user = new FriendBean();
                    user.setHeadImgUrl(member.getHeadImgUrl());
                    user.setFriendsId(member.getMemberId());
                    user.setNickName(member.getNickName());
                    user.setRemark(member.getRemark());
                    user.setType(0);
                    user.setWechatId(member.getWechatId());
                    user.setWechatNo(member.getWechatNo());
                    friends.add(user);
                }

                Intent intent = new Intent();
                intent.setClass(this, ChooiceActivity.class);
                intent.putExtra("choose_type", 4);
                intent.putParcelableArrayListExtra("request_need_select_friend", friends);
                intent.putExtra("request_is_single_chooice", false);
                intent.putExtra("request_confirm_tips", "\u786e\u8ba4\u662f\u5426\u5220\u9664\u8be5\u6210\u5458\uff1f");
                // Request code 4 comes back to onActivityResult as a member removal.
                startActivityForResult(intent, 4);

            } else if (selfInfo.getWechatId().equals(bean.getWechatId())) {
                DetailActivity.startWithFriend(this, selfInfo);
            } else {
                DetailActivity.startWithGroupMember(this, bean);
            }
        });

        subscribeEvents();
        presenter.loadChatRoom(groupId);
    }


    /**
     * 注册事件
     */
    public final void subscribeEvents() {
        //注册群信息changeevent
        RxBus.getInstance().observeWithLifecycle(this, GroupChangeEvent.class).subscribe(new GroupDetailsChangeSubscriber(this));
        //群成员变更变更event
        RxBus.getInstance().observeWithLifecycle(this, GroupMemberEvent.class).subscribe(new GroupDetailsMemberSubscriber(this));
    }

    /**
     * Shows at most the first 20 members, then the add tile, and then the remove tile only for the
     * owner. For example, 25 members give 20 member tiles, the add tile and a visible more link.
     * replaceData comes before addData so the tiles always follow the members.
     */
    public final void bindMembers(ChatRoomDetailBean data) {
        List<GroupMemberBean> members = new ArrayList<>();
        for (int i = 0; i < data.getMemberList().size() && i < 20; i++) {
            members.add(data.getMemberList().get(i));
        }
        adapter.replaceData(members);

        GroupMemberBean add = new GroupMemberBean();
        add.setStatus(-100);
        GroupMemberBean remove = new GroupMemberBean();
        remove.setStatus(-200);

        adapter.addData(add);
        if (data.getMemberList().size() > 20) {
            mTvMoreGroupList.setVisibility(View.VISIBLE);
        } else {
            mTvMoreGroupList.setVisibility(View.GONE);
        }
        if (selfInfo.getWechatId().equals(data.getOwnerWechatId())) {
            adapter.addData(remove);
        }
    }

    /**
     * Opens the chooser in mode 1 with the current members preselected and a limit of 40, as
     * request code 3.
     */
    public final void selectMembers(List<Long> selectedIds) {
        Intent intent = new Intent();
        intent.setClass(this, ChooiceActivity.class);
        intent.putExtra("choose_type", 1);
        intent.putExtra("request_owner_presonal", selfInfo);
        intent.putExtra("request_selected_id", (Serializable) selectedIds);
        intent.putExtra("request_max_count", 40);
        intent.putExtra("request_max_count_tips", "\u540c\u65f6\u6700\u591a\u9080\u8bf740\u4eba\u52a0\u5165\u7fa4\u804a");
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so groupName and notice keep their earlier values.
        if (resultCode != Activity.RESULT_OK) return;
        // Request codes: 1 is the name edit, 2 the notice edit, 3 adding members and 4 removing
        // members.
        if (requestCode == 1) {
            // The new name is kept until showRoomHint. The database and the views are updated
            // only after the server accepts it.
            groupName = data.getStringExtra("result_string");
            presenter.setChatRoomName(detail.getClusterId(), groupName, detail.getPersonalId());

        } else if (requestCode == 2) {//群公告
            // Like the name, the new notice is applied on screen only after showRoomNotFound.
            notice = data.getStringExtra("result_string");
            presenter.setChatRoomNotice(detail.getClusterId(), notice, detail.getPersonalId());

        } else if (requestCode == 3) {//选择群成员
            ArrayList<FriendBean> friends = data.getParcelableArrayListExtra("result_friend");
            // Counts the free places left below 40. For example, with 35 members there are 5;
            // choosing 6 friends shows a confirmation dialog before the same addMembers call, and
            // choosing 5 calls it directly.
            if (friends.size() > (40 - detail.getMemberList().size())) {
                DialogUtils.showDialog(this, "群成员超过40人，需发送邀请链接给对方，对方同意后才会进入群聊，现在邀请？", "取消", "邀请", v -> {
                    presenter.addMembers(detail.getClusterId(), detail.getPersonalId(), friends);
                });
            } else {
                presenter.addMembers(detail.getClusterId(), detail.getPersonalId(), friends);
            }
        } else if (requestCode == 4) {
            ArrayList<FriendBean> friends = data.getParcelableArrayListExtra("result_friend");
            presenter.removeMembers(detail.getClusterId(), detail.getPersonalId(), friends);
        }
    }

    @OnClick({R.id.rl_qrcode, R.id.rl_group_notes, R.id.rl_group, R.id.rl_history, R.id.tv_more_group, R.id.rl_owner, R.id.rl_delete})
    public void onClick(View view) {
        // A repeated tap on the same view id within the throttle window is ignored.
        if (ClickThrottle.shouldThrottle(view.getId())){
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_qrcode:

                intent.setClass(view.getContext(), GroupQRCodeActivity.class);
                intent.putExtra("chat_room", detail);
                startActivity(intent);
                break;
            case R.id.rl_group_notes:
                intent.setClass(this, EditActivity.class);
                intent.putExtra("request_content", detail.getNotice());
                intent.putExtra("request_title", "\u7fa4\u516c\u544a");
                intent.putExtra("request_hint", "\u7fa4\u516c\u544a");
                intent.putExtra("request_can_blank", true);
                // The edit and dialog flags are true only when the viewer owns the group.
                if (detail.getOwnerWechatId().equals(selfInfo.getWechatId())) {
                    intent.putExtra("request_is_show_dialog", true);
                    intent.putExtra("request_is_edit", true);
                } else {
                    intent.putExtra("request_is_show_dialog", false);
                    intent.putExtra("request_is_edit", false);
                }
                intent.putExtra("request_max_length", 1000);
                intent.putExtra("request_match_parent", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_group:
                intent.setClass(this, EditActivity.class);
                intent.putExtra("request_content", detail.getClusterName());
                intent.putExtra("request_title", "\u4fee\u6539\u7fa4\u540d\u79f0");
                intent.putExtra("request_hint", "\u7fa4\u540d\u79f0");
                // For groups of 100 or more members, the name edit flag is true only for the
                // owner. Smaller groups always pass true.
                if (detail.getMemberList().size() >= 100) {
                    if (detail.getOwnerWechatId().equals(selfInfo.getWechatId())) {
                        intent.putExtra("request_is_edit", true);
                    } else {
                        intent.putExtra("request_is_edit", false);
                    }
                } else {
                    intent.putExtra("request_is_edit", true);
                }
                // Group names are limited to 16 characters in the editor.
                intent.putExtra("request_max_length", 16);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_history:
                intent.setClass(view.getContext(), HistoryActivity.class);
                intent.putExtra("to_target", detail.getClusterId());
                // Chat type 2 is the same type showRoomHint uses to look up group conversations.
                intent.putExtra("chat_type", 2);
                intent.putExtra("title", detail.getClusterName());
                intent.putExtra("image", detail.getHeadImgUrl());
                intent.putExtra("personal_id", detail.getPersonalId());
                startActivity(intent);
                break;
            case R.id.tv_more_group:
                intent.setClass(view.getContext(), GroupMembersActivity.class);
                intent.putExtra("group_detail", detail);
                intent.putExtra("SOURCE_WECHAT_INFO", selfInfo);
                startActivity(intent);
                break;
            case R.id.rl_owner:
                DetailActivity.startWithFriend(this, detail.getSourceWechatInfo());
                break;
            case R.id.rl_delete:
                // Confirming asks the presenter to delete and leave the group, using the personal
                // id from detail.
                DialogUtils.showDialog(this, "\u786e\u8ba4\u5220\u9664\u5e76\u9000\u51fa\u7fa4\u804a\uff1f", (ConfirmDialog.ClickCallback) viewDialog -> {
                    presenter.saveChatRoom(detail, detail.getPersonalId());
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_group_details;
    }

    @Override
    public int getTitleId() {
        return R.string.group_detail;
    }

    @Override
    public void showRoomDetail(ChatRoomDetailBean data) {
        // detail is stored before binding because member clicks and later callbacks read it.
        detail = data;
        bindMembers(data);
        mTvOwner.setText(data.getSourceWechatInfo().getShowName());
        mTvGroupName.setText(data.getClusterName());
        mTvGroupPublic.setText(data.getNotice());
        mNsVContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRoomError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomNotice(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void showRoomMembers(List<FriendBean> members, String msg) {
        ToastUtils.showToast(this, msg);
        // This member result closes the screen after the toast.
        finish();
    }

    @Override
    public void showRoomName(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomNotFound(String msg) {
        // Applies the notice kept by onActivityResult to detail and to the view once the server
        // accepts it.
        detail.setNotice(notice);
        mTvGroupPublic.setText(notice);
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomInfo(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomHint(String msg) {
        // Writes the new name to the stored chat room and to its conversation (type 2) on the io
        // thread. It then posts event 3 so conversation lists refresh. If no stored chat room is
        // found, the flatMap does not run; a group without a conversation only has its room renamed.
        AppDatabase.getInstance().getChatRoomDao().findByClusterId(detail.getClusterId())
                .flatMap(chatRoom -> {

                    //更新数据库
                    chatRoom.setClusterName(groupName);
                    // updateRoom runs inside flatMap, on the io scheduler set by subscribeOn.
                    AppDatabase.getInstance().getChatRoomDao().updateRoom(chatRoom);
                    //更新会话
                    Conversation conversation = AppDatabase.getInstance().getConversationDao().getByTargetAndType(chatRoom.getClusterId(), 2);
                    if (conversation != null) {
                        conversation.setName(groupName);
                        LogUtils.log(GroupDetailsActivity.class.getName(), "onEditGroupNameSuccess:" + conversation.getName());
                        AppDatabase.getInstance().getConversationDao().update(conversation);
                        RxBus.getInstance().post(new ConversationEvent(3, conversation));
                    }
                    // Passes the updated room on to GroupNameSaveObserver on the main thread.
                    return Maybe.just(chatRoom);
                })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupNameSaveObserver(this));
        // The view and detail change at once on the main thread, without waiting for the
        // background database write.
        mTvGroupName.setText(groupName);
        detail.setClusterName(groupName);
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoomUpdate(String msg) {
        ToastUtils.showToast(this, msg);
        // This result closes the screen after the toast.
        finish();
    }

    @Override
    public void showRoomWarning(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Static accessors let the event subscriber classes read this activity's state.
     */
    public static long getGroupId(GroupDetailsActivity activity) {
        return activity.groupId;
    }

    public static ChatRoomDetailBean getDetail(GroupDetailsActivity activity) {
        return activity.detail;
    }

    /**
     * Reuses showRoomDetail, so the given detail replaces the stored one and the members are bound
     * again.
     */
    public static void refreshDetail(GroupDetailsActivity activity, ChatRoomDetailBean detail) {
        activity.showRoomDetail(detail);
    }
}
