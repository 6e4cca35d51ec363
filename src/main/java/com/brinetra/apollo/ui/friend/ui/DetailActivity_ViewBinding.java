/*
 * Assigns DetailActivity's bound view fields and click targets from the given root view, in the
 * style of Butter Knife generated bindings. Butter Knife's required lookups throw if an id is
 * missing or has the wrong type, using the quoted description in the message. Eight clickable
 * views each get a listener class from app.friend.listener, built with this binding and the
 * activity, and are kept in fields so unbind can detach them. unbind clears everything and may run
 * only once.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.DetailAvatarClickListener;
import app.friend.listener.DetailBackClickListener;
import app.friend.listener.DetailEditClickListener;
import app.friend.listener.DetailMomentClickListener;
import app.friend.listener.DetailRemarkClickListener;
import app.friend.listener.DetailSendMessageClickListener;
import app.friend.listener.DetailShareClickListener;
import app.friend.listener.DetailTagClickListener;

import com.wechatgj.app.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  public DetailActivity target;

  /**
   * The view fields exist so unbind can remove click listeners. For rl_perfect, rl_moments,
   * add_friend and rl_history, these are the only references kept.
   */
  public View viewAddFriend;

  public View viewIvMoments;

  public View viewIvRemark;

  public View viewRlChat;

  public View viewRlPerfect;

  public View viewRlMoments;

  public View viewRlLabel;

  public View viewRlHistory;

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'mTvCreateTime'", TextView.class);
    target.mTvWechatNo = Utils.findRequiredViewAsType(source, R.id.tv_wechat_no, "field 'mTvWechatNo'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast where the field type
    // is narrower than View, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'mRlLabel' and method 'onClick'");
    target.mRlLabel = view;
    viewRlLabel = view;
    // Each listener gets this binding and the activity; the id-to-listener pairing in this
    // constructor decides which handler a tap reaches.
    view.setOnClickListener(new DetailBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_moments, "field 'ivMoments' and method 'onClick'");
    target.ivMoments = Utils.castView(view, R.id.iv_moments, "field 'ivMoments'", ImageView.class);
    viewIvMoments = view;
    view.setOnClickListener(new DetailEditClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    viewIvRemark = view;
    view.setOnClickListener(new DetailRemarkClickListener(this,target));
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'mRlChat' and method 'onClick'");
    target.mRlChat = view;
    viewRlChat = view;
    view.setOnClickListener(new DetailTagClickListener(this,target));
    // These panels are only shown or hidden by the activity, so they are bound as plain View
    // without a cast.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlGroup = Utils.findRequiredView(source, R.id.ll_group, "field 'mLlGroup'");
    target.mPersonalContent = Utils.findRequiredViewAsType(source, R.id.ll_personal_content, "field 'mPersonalContent'", LinearLayout.class);
    target.mRlStore = Utils.findRequiredView(source, R.id.rl_store, "field 'mRlStore'");
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.mTvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnLine'", TextView.class);
    // The last four ids are click-only: the description names only the onClick method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_perfect, "method 'onClick'");
    viewRlPerfect = view;
    view.setOnClickListener(new DetailMomentClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_moments, "method 'onClick'");
    viewRlMoments = view;
    view.setOnClickListener(new DetailSendMessageClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.add_friend, "method 'onClick'");
    viewAddFriend = view;
    view.setOnClickListener(new DetailAvatarClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'");
    viewRlHistory = view;
    view.setOnClickListener(new DetailShareClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // target is read and nulled before anything else, so a second unbind fails this check with
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no references to the views after unbind.
    target.mTvName = null;
    target.mTvNickname = null;
    target.mIvSex = null;
    target.mIvIcon = null;
    target.mTvArea = null;
    target.mTvCreateTime = null;
    target.mTvWechatNo = null;
    target.mTvLabel = null;
    target.mRlLabel = null;
    target.ivMoments = null;
    target.ivRemark = null;
    target.mLlDetail = null;
    target.mRlChat = null;
    target.mLlContent = null;
    target.mLlGroup = null;
    target.mPersonalContent = null;
    target.mRlStore = null;
    target.mTvStore = null;
    target.mTvOnLine = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point to this binding and the activity.
    viewRlLabel.setOnClickListener(null);
    viewRlLabel = null;
    viewIvMoments.setOnClickListener(null);
    viewIvMoments = null;
    viewIvRemark.setOnClickListener(null);
    viewIvRemark = null;
    viewRlChat.setOnClickListener(null);
    viewRlChat = null;
    viewRlPerfect.setOnClickListener(null);
    viewRlPerfect = null;
    viewRlMoments.setOnClickListener(null);
    viewRlMoments = null;
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewRlHistory.setOnClickListener(null);
    viewRlHistory = null;
  }
}
