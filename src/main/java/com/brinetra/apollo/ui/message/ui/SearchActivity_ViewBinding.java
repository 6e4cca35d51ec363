/*
 * Binds SearchActivity's views from its layout and wires the cancel button, then releases them in
 * unbind, which may run only once per binding.
 */
package com.brinetra.apollo.ui.message.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.message.callback.SearchClickListener;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearch = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new SearchClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target null and throws. Target is cleared before the fields, so the
    // binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlSearch = null;
    target.loadingView = null;
    target.mRvSearch = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
