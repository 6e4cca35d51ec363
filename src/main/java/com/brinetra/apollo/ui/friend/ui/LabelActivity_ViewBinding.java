/*
 * Binds LabelActivity's four view fields to views found by id in the source view and sets them
 * back to null on unbind. It keeps the target so that unbind can run only once.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetra.apollo.widget.LoadingView;
import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;
import com.wechatgj.app.R;

public class LabelActivity_ViewBinding implements Unbinder {
  public LabelActivity target;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.mFlAdded = Utils.findRequiredViewAsType(source, R.id.fl_added, "field 'mFlAdded'", TagFlowLayout.class);
    target.mSvAdded = Utils.findRequiredViewAsType(source, R.id.sv_added, "field 'mSvAdded'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdded = null;
    target.mSvAdded = null;
    target.mRecyclerView = null;
    target.loadingView = null;
  }
}
