/*
 * Finds RemarkActivity's text field and top view in the root view, failing through Utils when
 * either is missing. unbind sets both to null, and a second unbind throws IllegalStateException.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wechatgj.app.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  public RemarkActivity target;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", EditText.class);
    // Bound as a plain View, so no type check is made.
    target.mTvTop = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvTop = null;
  }
}
