/*
 * Binds MulptiChooiceActivity's flow layout and hint text view by id, throwing when either is
 * missing or has another type. unbind nulls them and clears the target.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;
import com.wechatgj.app.R;

public class MulptiChooiceActivity_ViewBinding implements Unbinder {
  public MulptiChooiceActivity target;

  @UiThread
  public MulptiChooiceActivity_ViewBinding(MulptiChooiceActivity target, View source) {
    this.target = target;

    target.mTflMul = Utils.findRequiredViewAsType(source, R.id.tfl_mul, "field 'mTflMul'", TagFlowLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulptiChooiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTflMul = null;
    target.mTvHint = null;
  }
}
