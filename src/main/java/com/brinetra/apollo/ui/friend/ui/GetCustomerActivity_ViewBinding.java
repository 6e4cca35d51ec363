/*
 * Binds GetCustomerActivity's views from a layout root and releases them again. The constructor
 * finds each required view by id and stores it in the activity's fields. It sends clicks on the
 * batch button to a GetCustomerClickListener built from this binding and the activity. unbind
 * clears those fields and detaches the listener, and it may run only once per binding.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.GetCustomerClickListener;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class GetCustomerActivity_ViewBinding implements Unbinder {
  public GetCustomerActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View btnBatchView;

  @UiThread
  public GetCustomerActivity_ViewBinding(final GetCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the click method, so the error raised for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_batch, "field 'mBtnBatch' and method 'onClick'");
    target.mBtnBatch = Utils.castView(view, R.id.btn_batch, "field 'mBtnBatch'", TextView.class);
    btnBatchView = view;
    view.setOnClickListener(new GetCustomerClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws instead of clearing fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.loadingView = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnBatch = null;

    btnBatchView.setOnClickListener(null);
    btnBatchView = null;
  }
}
