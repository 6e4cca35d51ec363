/*
 * Binds the thirteen CollectDetailActivity views from its layout into the activity's fields and
 * clears them again in unbind. Unlike the search binding it attaches no listeners, since the
 * activity wires its own clicks in initData.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetra.apollo.widget.PlayButton;
import com.wechatgj.app.R;

public class CollectDetailActivity_ViewBinding implements Unbinder {
  public CollectDetailActivity target;

  @UiThread
  public CollectDetailActivity_ViewBinding(CollectDetailActivity target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mRlVoice = Utils.findRequiredView(source, R.id.rl_voice, "field 'mRlVoice'");
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    target.mRlVideo = Utils.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mTvLength'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'mPercent'", PlayButton.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mLlFile = Utils.findRequiredView(source, R.id.ll_file, "field 'mLlFile'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDetailActivity target = this.target;
    // A second unbind throws because target was already cleared. Target is nulled before the
    // fields, so nothing further reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen view references, so the activity holds none after unbinding.
    target.mTvContent = null;
    target.mImage = null;
    target.mRlVoice = null;
    target.mIvVoice = null;
    target.mRlVideo = null;
    target.mTvLength = null;
    target.mTvFrom = null;
    target.mIvVideo = null;
    target.mPercent = null;
    target.mTvLink = null;
    target.mLlFile = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
  }
}
