/*
 * Copies the search layout's input, loading view and list into the activity's fields and routes
 * tv_cancel clicks to a CustomerSearchButtonListener built from this binding and the activity.
 * unbind nulls each bound field, detaches and drops the cancel view, and throws if the binding was
 * already cleared.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.CustomerSearchButtonListener;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  public CustomerSearchActivity target;

  public View viewTvCancel;

  @UiThread
  public CustomerSearchActivity_ViewBinding(final CustomerSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // The cancel view is kept so unbind can remove its listener.
    viewTvCancel = view;
    view.setOnClickListener(new CustomerSearchButtonListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSearchActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.loadingView = null;
    target.mRvSearch = null;

    // The cancel view is not a field of the activity, so its listener is removed through the
    // stored reference.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
