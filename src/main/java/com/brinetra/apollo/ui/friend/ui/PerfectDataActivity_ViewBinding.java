/*
 * Connects PerfectDataActivity's annotated fields to views inside the given root and sends submit
 * clicks to a PerfectDataClickListener. unbind clears those fields and the click listener, and it
 * can succeed only once.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.PerfectDataClickListener;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class PerfectDataActivity_ViewBinding implements Unbinder {
  public PerfectDataActivity target;

  public View submitView;

  @UiThread
  public PerfectDataActivity_ViewBinding(final PerfectDataActivity target, View source) {
    this.target = target;

    View view;
    target.mRvPerfect = Utils.findRequiredViewAsType(source, R.id.rv_perfect, "field 'mRvPerfect'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    // The description names both the field and the click method, so the error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = view;
    // A separate reference is kept so that unbind can still remove the listener after it has
    // nulled the activity's field.
    submitView = view;
    view.setOnClickListener(new PerfectDataClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectDataActivity target = this.target;
    // A second call to unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPerfect = null;
    target.loadingView = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
