/*
 * Shows a contact's detail screen for a FriendBean or GroupMemberBean passed in the "data" extra.
 * onInit subscribes to RxBus events, then fills the header from that bean. A friend with a nonzero
 * friendsId, and every group member, is then handed to FriendAddPresenter, which answers through
 * showFriendDetail, showDetailError or showDetailMessage. showFriendDetail stores the
 * FriendDetailBean, replaces friend with the bean parsed from it and decides which panels are
 * visible. onClick builds intents from friend, friendDetail and groupMember, so several targets
 * depend on the detail having arrived. Static helpers start the screen from database lookups and
 * give listener classes access to the fields.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.glide.GlideApp;
import app.net.schedule.SchedulerTransformers;
import app.friend.listener.DetailAddCustomerLauncher;
import app.friend.listener.DetailFriendEventHandler;
import app.friend.listener.DetailOnlineStatusUpdater;
import app.friend.listener.DetailSourceStatusHandler;
import app.friend.listener.DetailTagEventHandler;
import app.friend.listener.FriendBeanDetailLauncher;
import app.friend.listener.FriendBeanDetailOpener;
import app.friend.listener.FriendDetailCallback;
import app.friend.listener.GroupMemberDetailOpener;
import app.friend.presenter.FriendAddPresenter;
import app.friend.view.FriendDetailView;
import app.util.DateUtils;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.ToastUtils;
import app.storage.throttle.ClickThrottle;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.MomentsQuery;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.SourceChangeEvent;
import com.brinetra.apollo.bean.event.TagEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.wechatgj.app.R;

import io.reactivex.Observable;

/**
 * 好友详情
 *
 */
public class DetailActivity extends BMVPActivity<FriendAddPresenter> implements FriendDetailView {
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.iv_sex)
    public ImageView mIvSex;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_area)
    public TextView mTvArea;
    @BindView(R.id.tv_createtime)
    public TextView mTvCreateTime;
    @BindView(R.id.tv_wechat_no)
    public TextView mTvWechatNo;
    @BindView(R.id.tv_label)
    public TextView mTvLabel;
    @BindView(R.id.rl_label)
    public View mRlLabel;
    @BindView(R.id.iv_moments)
    public ImageView ivMoments;
    @BindView(R.id.iv_remark)
    public ImageView ivRemark;
    @BindView(R.id.ll_detail)
    public LinearLayout mLlDetail;
    @BindView(R.id.rl_chat)
    public View mRlChat;
    @BindView(R.id.ll_content)
    public View mLlContent;
    @BindView(R.id.ll_group)
    public View mLlGroup;
    @BindView(R.id.ll_personal_content)
    public LinearLayout mPersonalContent;
    @BindView(R.id.rl_store)
    public View mRlStore;
    @BindView(R.id.tv_store)
    public TextView mTvStore;
    @BindView(R.id.tv_online)
    public TextView mTvOnLine;
    /**
     * Set in onInit when the extra is a FriendBean, and overwritten in showFriendDetail with the
     * bean parsed from the loaded detail; on the group-member path it stays null until
     * showFriendDetail runs.
     */
    public FriendBean friend;
    /**
     * Null until the presenter delivers a detail through showFriendDetail; the rl_moments, rl_chat
     * and rl_history branches read it, as do the friend branch of iv_moments and the non-group
     * branch of add_friend.
     */
    public FriendDetailBean friendDetail;
    /**
     * Set only when the launch extra is not a FriendBean; a non-null value switches add_friend to
     * the cluster lookup branch.
     */
    public GroupMemberBean groupMember;

    /**
     * Guards the second subscribeEvents call in showFriendDetail so the three RxBus subscriptions
     * are made once; onInit clears it right after subscribing.
     */
    public boolean isFirstLoad = true;

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.friend_detail;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleText("");
        // Callers must put a FriendBean or GroupMemberBean under "data"; anything that is not a
        // FriendBean is cast to GroupMemberBean below. The start helpers at the end of the class
        // follow this rule.
        Parcelable data = getIntent().getParcelableExtra("data");
        getIntent().getParcelableExtra("extra_data");
        // Subscribing before the views are filled means events posted while the presenter request
        // started below is in flight are still received.
        subscribeEvents();
        isFirstLoad = false;

        if (data instanceof FriendBean) {
            friend = (FriendBean) data;
            updateFriendView();
        } else {
            groupMember = (GroupMemberBean) data;
            updateGroupMemberView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    public final void subscribeEvents() {
        // FriendEvent handling moves to the io scheduler and SourceChangeEvent handling to the
        // main scheduler. TagEvent has no observeOn, so it stays on the posting thread. Each
        // stream is obtained with this activity passed in.
        RxBus.getInstance().observeWithLifecycle(this, FriendEvent.class)
                .observeOn(SchedulerTransformers.ioScheduler())
                .subscribe(new DetailFriendEventHandler(this));

        RxBus.getInstance().observeWithLifecycle(this, SourceChangeEvent.class)
                .observeOn(SchedulerTransformers.mainScheduler()).subscribe(new DetailSourceStatusHandler(this));

        RxBus.getInstance().observeWithLifecycle(this, TagEvent.class)
                .subscribe(new DetailTagEventHandler(this));
    }

    /**
     * Fills the header from the launch FriendBean. A nonzero friendsId hands the bean to the
     * presenter, whose result arrives in showFriendDetail. With friendsId 0, the wechat number,
     * store, online state and sex are rendered directly from this bean.
     */
    public final void updateFriendView() {
        mTvName.setText(friend.getShowName());
        // Names longer than 30 characters use qb_px_26 instead of qb_px_32, so a 31-character show
        // name gets the smaller size. The unit is pixels because getDimensionPixelSize has already
        // converted the dimension.
        if (friend.getShowName().length() > 30) {
            mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_26));
        } else {
            mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_32));
        }
        // The nickname line appears only when the remark is non-empty and differs from the
        // nickname; in that case it is prefixed with the nickname label.
        if (friend.getNickName().equals(friend.getRemark()) || TextUtils.isEmpty(friend.getRemark())) {
            mTvNickname.setVisibility(View.GONE);
        } else {
            mTvNickname.setText("昵称：" + friend.getNickName());
            mTvNickname.setVisibility(View.VISIBLE);
        }
        // Glide shows default_avatar while loading and on failure, and rounds the corners with a
        // 5-pixel radius.
        GlideApp.with(this).load(friend.getHeadImgUrl()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(mIvIcon);

        if (friend.getFriendsId() != 0) {
            presenter.addFriend(friend);
        } else {
            mTvArea.setText("微信号：" + friend.getWechatNo());
            ivMoments.setVisibility(View.VISIBLE);
            mPersonalContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(friend.getBindShopName())) {
                mTvStore.setText(friend.getBindShopName());
            } else {
                mTvStore.setText("暂无关联门店");
            }
            setTitle(friend.getShowName());
            // Status 1 shows online in blue and 2 shows offline in red; any other value, including
            // 0, shows unknown in grey.
            if (friend.getOnLineStatus() == 1) {
                mTvOnLine.setText("在线");
                mTvOnLine.setTextColor(ContextCompat.getColor(this, R.color.color_279ffc));
            } else if (friend.getOnLineStatus() == 2) {
                mTvOnLine.setText("离线");
                mTvOnLine.setTextColor(ContextCompat.getColor(this, R.color.color_ff3b30));
            } else {
                mTvOnLine.setText("未知");
                mTvOnLine.setTextColor(ContextCompat.getColor(this, R.color.color_b8b8b8));
            }
            mRlStore.setVisibility(View.VISIBLE);
            // This SourceChangeEvent subscription, handled by DetailOnlineStatusUpdater, is added
            // only on the friendsId 0 path, on top of the one made in subscribeEvents.
            RxBus.getInstance().observeWithLifecycle(this, SourceChangeEvent.class)
                    .observeOn(SchedulerTransformers.mainScheduler())
                    .subscribe(new DetailOnlineStatusUpdater(this));
            if (friend.getSex() == 1) {
                mIvSex.setImageResource(R.drawable.contact_sexual_male);
            } else if (friend.getSex() == 2) {
                mIvSex.setImageResource(R.drawable.contact_sexual_female);
            } else {
                // Resource 0 clears the icon for an unknown sex value, while the view is still
                // made visible below.
                mIvSex.setImageResource(0);
            }
            mIvSex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Group members always go to the presenter through addGroupMember; the header is filled from
     * the member bean first, so it has content before any detail arrives.
     */
    public final void updateGroupMemberView() {
        mTvName.setText(groupMember.getShowName());
        if (groupMember.getNickName().equals(groupMember.getRemark()) || TextUtils.isEmpty(groupMember.getRemark())) {
            mTvNickname.setVisibility(View.GONE);
        } else {
            mTvNickname.setText("昵称：" + groupMember.getNickName());
            mTvNickname.setVisibility(View.VISIBLE);
        }
        GlideApp.with(this).load(groupMember.getHeadImgUrl()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(mIvIcon);
        presenter.addGroupMember(groupMember);
    }

    @OnClick({R.id.iv_moments, R.id.iv_remark, R.id.add_friend, R.id.rl_chat, R.id.rl_history, R.id.rl_label, R.id.rl_moments, R.id.rl_perfect})
    public void onClick(View view) {
        // The throttle check is made with the clicked view's id.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            // 事件被节流，直接返回
            return;
        }
        // One Intent serves every branch; in the group branch of add_friend, the lambda captures
        // it and fills it later on the stream.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_remark:
                intent.setClass(this, RemarkActivity.class);
                // friend here is either the launch bean or the one parsed in showFriendDetail.
                intent.putExtra("data", friend);
                startActivity(intent);
                break;
            case R.id.iv_moments:
                // friend takes precedence over friendDetail. A nonzero friendsId uses query type
                // 2, with the source account from friendDetail as the moments owner, which
                // requires showFriendDetail to have run. A friendsId of 0 uses type 1, with the
                // bean as both query object and owner.
                if (friend != null) {
                    if (friend.getFriendsId() != 0) {
                        startMoments(intent, friend, friendDetail.getSourceWechatInfo(), 2, false);
                    } else {
                        startMoments(intent, friend, friend, 1, false);
                    }
                } else if (friendDetail != null) {
                    if (friendDetail.getFriendsId() != 0) {
                        startMoments(intent, friendDetail.parseFriendBean(), friendDetail.getSourceWechatInfo(), 2, false);
                    } else {
                        startMoments(intent, friendDetail.parseFriendBean(), friendDetail.parseFriendBean(), 1, false);
                    }
                }
                break;
            case R.id.rl_moments:
                // Reopens this same screen for the source account. That account is passed as a
                // FriendBean, so onInit takes the updateFriendView path.
                intent.setClass(this, DetailActivity.class);
                intent.putExtra("data", friendDetail.getSourceWechatInfo());
                startActivity(intent);
                break;
            case R.id.rl_chat:
                intent.setClass(this, ChatActivity.class);
                // The chat target is the friend's id and the sender is the source account's
                // personal id; chat_type 1 is also sent by rl_history.
                intent.putExtra("to_target", friend.getFriendsId());
                intent.putExtra("from_user", friendDetail.getSourceWechatInfo().getPersonalId());
                intent.putExtra("chat_type", 1);
                startActivity(intent);
                break;
            case R.id.rl_perfect:
                intent.setClass(this, PerfectDataActivity.class);
                intent.putExtra("data", friend.getFriendsId());
                startActivity(intent);
                break;
            case R.id.add_friend:
                if (groupMember != null) {
                    // For a group member, the chat room is looked up by clusterId, and its
                    // personalId finds that account's FriendBean. The greeting combines the
                    // cluster name with that account's nickname, and show name and personal id
                    // come from the same lookup. DetailAddCustomerLauncher receives the filled
                    // intent.
                    AppDatabase.getInstance().getChatRoomDao().observeByClusterId(groupMember.getClusterId())
                            .flatMap((ChatRoomBean bean) -> {
                                FriendBean userFriend = AppDatabase.getInstance().getFriendDao().getGroupByPersonal(bean.getPersonalId());
                                intent.putExtra("request_hello_tips", "你好，我是" + bean.getClusterName() + "的" + userFriend.getNickName());
                                intent.putExtra("request_showname", userFriend.getShowName());
                                intent.putExtra("request_personalid", bean.getPersonalId());
                                return Observable.just(intent);
                            })
                            .compose(SchedulerTransformers.bindToLifecycle(this))
                            .subscribe(new DetailAddCustomerLauncher(this));
                } else {
                    // On this path the wechat id, show name and personal id all come from
                    // friendDetail.
                    intent.setClass(this, AddCustomerActivity.class);
                    intent.putExtra("request_wechatid", friendDetail.getWechatId());
                    intent.putExtra("request_showname", friendDetail.getSourceWechatInfo().getShowName());
                    intent.putExtra("request_personalid", friendDetail.getPersonalId());
                    startActivity(intent);
                }
                break;
            case R.id.rl_history: {
                // Unlike rl_chat, from_user here is the source account's wechat id rather than its
                // personal id. Title, avatar and personal_id come from friend.
                intent.setClass(this, HistoryActivity.class);
                intent.putExtra("to_target", friend.getFriendsId());
                intent.putExtra("from_user", friendDetail.getSourceWechatInfo().getWechatId());
                intent.putExtra("title", friend.getShowName());
                intent.putExtra("image", friend.getHeadImgUrl());
                intent.putExtra("personal_id", friend.getPersonalId());
                intent.putExtra("chat_type", 1);
                startActivity(intent);
            }
            break;
            case R.id.rl_label:
                intent.setClass(this, LabelActivity.class);
                // LabelActivity gets the friend id as data and the friend's personal id as
                // extra_data.
                intent.putExtra("data", friend.getFriendsId());
                intent.putExtra("extra_data", friend.getPersonalId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a MomentsQuery from queryObj's personal id, friends id and wechat id, plus queryType
     * and hasShop. queryObj, the query and friendBean are sent as data, extra_data and
     * moments_data. Every caller in this class passes hasShop false.
     */
    public final void startMoments(Intent intent, FriendBean queryObj, FriendBean friendBean, int queryType, boolean hasShop) {
        intent.setClass(this, MomentsActivity.class);
        MomentsQuery query = new MomentsQuery(queryObj.getPersonalId(), queryType, queryObj.getFriendsId(), queryObj.getWechatId(), hasShop);
        intent.putExtra("data", queryObj);
        intent.putExtra("extra_data", query);
        intent.putExtra("moments_data", friendBean);
        startActivity(intent);
    }

    @Override
    public FriendAddPresenter createPresenter() {
        return new FriendAddPresenter(this);
    }

    /**
     * showDetailError and showDetailMessage behave identically: they hide area, time and sex and
     * toast the given text.
     */
    @Override
    public void showDetailError(String err) {
        mTvArea.setVisibility(View.GONE);
        mTvCreateTime.setVisibility(View.GONE);
        mIvSex.setVisibility(View.GONE);
        ToastUtils.showToast(this, err);
    }

    @Override
    public void showDetailMessage(String msg) {
        mTvArea.setVisibility(View.GONE);
        mTvCreateTime.setVisibility(View.GONE);
        mIvSex.setVisibility(View.GONE);
        ToastUtils.showToast(this, msg);
    }

    /**
     * Receives the presenter's result, and is also reachable through applyDetail. It hides all
     * three panels first, then shows the ones that fit the contact. A non-friend or unassigned
     * contact gets the group panel unless friendStatus is 2. An assigned friend gets the content
     * panel, date, source account, tags and permission-gated actions.
     */
    @Override
    public void showFriendDetail(final FriendDetailBean friend) {
        mPersonalContent.setVisibility(View.GONE);
        mLlGroup.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        friendDetail = friend;
        // friend is replaced with the parsed bean, so later clicks and syncRemark use the loaded
        // data rather than the launch extra.
        this.friend = friend.parseFriendBean();
        mTvName.setText(friend.getShowName());
        if (friend.getNickName().equals(friend.getRemark()) || TextUtils.isEmpty(friend.getRemark())) {
            mTvNickname.setVisibility(View.GONE);
        } else {
            mTvNickname.setText("昵称：" + friend.getNickName());
            mTvNickname.setVisibility(View.VISIBLE);
        }
        GlideApp.with(this).load(friend.getHeadImgUrl()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(mIvIcon);
        // The area line is hidden only when both province and city are empty. Otherwise it joins
        // them with a space, so an empty city leaves a trailing space after the province.
        if (TextUtils.isEmpty(friend.getProvice()) && TextUtils.isEmpty(friend.getCity())) {
            mTvArea.setVisibility(View.GONE);
        } else {
            mTvArea.setVisibility(View.VISIBLE);
            mTvArea.setText("地区：" + friend.getProvice() + " " + friend.getCity());
        }

        mIvSex.setVisibility(View.VISIBLE);
        if (friend.getSex() == 1) {
            mIvSex.setImageResource(R.drawable.contact_sexual_male);
        } else if (friend.getSex() == 2) {
            mIvSex.setImageResource(R.drawable.contact_sexual_female);
        } else {
            mIvSex.setImageResource(0);
        }
        // Applies to contacts that are not friends or whose isAssignUser is not 1. The more icon
        // is hidden, and the group panel is shown unless friendStatus is 2.
        if (!friend.isFriend() || friend.getIsAssignUser() != 1) {
            setRightIconVisibility(View.GONE);
            if (friend.getFriendStatus() == 2) {
                mLlGroup.setVisibility(View.GONE);
            } else {
                mLlGroup.setVisibility(View.VISIBLE);
            }
        } else {
            // If friend is null, the friend row is read from the database by friendsId and given
            // to FriendDetailCallback together with this detail; otherwise the remark is
            // synchronised directly.
            if (this.friend == null) {
                AppDatabase.getInstance().getFriendDao().observeFriendById(friend.getFriendsId())
                        .compose(SchedulerTransformers.bindToLifecycle(this))
                        .subscribe(new FriendDetailCallback(this, friend));
            } else {
                syncRemark(friend);
            }
            mLlContent.setVisibility(View.VISIBLE);
            ivMoments.setVisibility(View.VISIBLE);
            ivRemark.setVisibility(View.VISIBLE);
            // Shows the first set value among pass time, apply time and create time, where
            // "0001-01-01T00:00:00" counts as unset. For example, an unset pass time with a set
            // apply time shows the apply time. Create time is used without that check.
            if (!friend.getPassTime().equals("0001-01-01T00:00:00")) {
                mTvCreateTime.setText(DateUtils.formatDate(DateUtils.parseDate(friend.getPassTime(), DateUtils.isoDateTimeFormat)));
            } else if (!friend.getApplyTime().equals("0001-01-01T00:00:00")) {
                mTvCreateTime.setText(DateUtils.formatDate(DateUtils.parseDate(friend.getApplyTime(), DateUtils.isoDateTimeFormat)));
            } else {
                mTvCreateTime.setText(DateUtils.formatDate(DateUtils.parseDate(friend.getCreateTime(), DateUtils.isoDateTimeFormat)));
            }
            // This row shows the nickname of the source account the friend belongs to.
            mTvWechatNo.setText(friend.getSourceWechatInfo().getNickName());
            GlideApp.with(this).load(friend.getHeadImgUrl()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(mIvIcon);
            mTvArea.setVisibility(View.VISIBLE);
            mTvCreateTime.setVisibility(View.VISIBLE);
            mIvSex.setVisibility(View.VISIBLE);
            bindDetailExtras(friend);
            // The tag row needs one permission, and the more icon needs either of two others.
            // Without the icon permissions, no right icon is set here.
            if (PermissionChecker.getInstance().hasPermission("resource_apollo_ex_im_app_client_friends_tag")) {
                mRlLabel.setVisibility(View.VISIBLE);
            } else {
                mRlLabel.setVisibility(View.GONE);
            }
            if (PermissionChecker.getInstance().hasPermission("im_app_client_customer_giveupcustomer")
                    || PermissionChecker.getInstance().hasPermission("im_app_client_customer_friendassign")) {
                setRightIcon(R.drawable.icon_more, v -> {
                    Intent intent = new Intent(this, DetailSettingActivity.class);
                    // Reads this.friend at tap time, so the settings screen gets the parsed
                    // FriendBean, not the FriendDetailBean parameter.
                    intent.putExtra("data", this.friend);
                    startActivity(intent);
                });
            }
        }
        // Event subscriptions are made once per activity; onInit normally makes them already.
        if (isFirstLoad) {
            subscribeEvents();
            isFirstLoad = false;
        }
    }

    /**
     * Copies the detail's remark into friend only when the two differ, then posts FriendEvent with
     * code 1 carrying the updated bean. Equal remarks, or a null friend, post nothing.
     */
    public final void syncRemark(FriendDetailBean friend) {
        if (this.friend != null) {
            if (!this.friend.getRemark().equals(friend.getRemark())) {
                this.friend.setRemark(friend.getRemark());
                RxBus.getInstance().post(new FriendEvent(1, this.friend));
            }
        }
    }

    /**
     * The tag row lists the friend's tag names.
     */
    public final void bindDetailExtras(FriendDetailBean friend) {
        // Null tags leave the row empty; otherwise the names are joined with 、, so tags a and b
        // become a、b.
        mTvLabel.setText(friend.getTags() == null ? "" : TextUtils.join("、", friend.getTags()));
    }

    /**
     * Both start helpers put the bean under "data", and onInit tells the two types apart with
     * instanceof.
     */
    public static void startWithFriend(Context context, final FriendBean friend) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("data", friend);
        context.startActivity(intent);
    }

    public static void startWithGroupMember(Context context, final GroupMemberBean friend) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("data", friend);
        context.startActivity(intent);
    }

    /**
     * Builds a GroupMemberBean from raw fields, with isAssignUser fixed at 0 and friendStatus at
     * 2. No cluster id or personal id is set on it.
     */
    public static void startWithMemberInfo(Context context, String wechatId, String nickName, String remark, String headImgUrl,long friendId) {
        GroupMemberBean groupMemberBean = new GroupMemberBean();
        groupMemberBean.setHeadImgUrl(headImgUrl);
        groupMemberBean.setNickName(nickName);
        groupMemberBean.setRemark(remark);
        groupMemberBean.setWechatId(wechatId);
        groupMemberBean.setFriendId(friendId);
        groupMemberBean.setIsAssignUser(0);
        groupMemberBean.setFriendStatus(2);
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("data", groupMemberBean);
        context.startActivity(intent);
    }

    /**
     * The open helpers look the contact up in the database and let a listener class start the
     * screen. The subscription is bound to the caller's lifecycle, since no DetailActivity exists
     * yet.
     */
    public static void openFriendByFriendsId(Context context, LifecycleProvider lifecycle, long friendsId) {
        AppDatabase.getInstance().getFriendDao().observeFriendById(friendsId)
                .compose(SchedulerTransformers.bindToLifecycle(lifecycle))
                .subscribe(new FriendBeanDetailLauncher(context));
    }

    public static void openFriendByWechatId(final LifecycleProvider lifecycle, final Context context, final String wechatId, final long friendsId, final long personalId) {
        // friendsId is passed as the cluster argument of findByWechatAndCluster.
        AppDatabase.getInstance().getGroupMemberDao().findByWechatAndCluster(wechatId, friendsId)
                .flatMap(friendBean -> Observable.just(friendBean))
                .compose(SchedulerTransformers.bindToLifecycle(lifecycle)).subscribe(new GroupMemberDetailOpener(context));
    }

    public static void openFriendByPersonalId(Context context, LifecycleProvider lifecycle, long personalId) {
        AppDatabase.getInstance().getFriendDao().observeGroupByPersonal(personalId)
                .compose(SchedulerTransformers.bindToLifecycle(lifecycle))
                .subscribe(new FriendBeanDetailOpener(context));
    }

    // 供外部回调类访问
    public static FriendBean getFriend(DetailActivity activity) {
        return activity.friend;
    }

    public static void setFriend(DetailActivity activity, FriendBean friend) {
        activity.friend = friend;
    }

    public static FriendDetailBean getFriendDetail(DetailActivity activity) {
        return activity.friendDetail;
    }

    public static GroupMemberBean getGroupMember(DetailActivity activity) {
        return activity.groupMember;
    }

    public static FriendAddPresenter getPresenter(DetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns the same presenter as getPresenter.
     */
    public static FriendAddPresenter getPresenterForNewFriend(DetailActivity activity) {
        return activity.presenter;
    }

    public static void applyRemark(DetailActivity activity, FriendDetailBean detail) {
        // Lets listener classes run the remark sync, which posts a FriendEvent when the remark
        // changed.
        activity.syncRemark(detail);
    }

    public static void applyDetail(DetailActivity activity, FriendDetailBean detail) {
        // Lets listener classes deliver a detail, going through the same panel logic as the
        // presenter's result.
        activity.showFriendDetail(detail);
    }
}
