/*
 * Binds a ConversationFragment's recycler view, loading view and error text from a root view into
 * the fragment's fields, and attaches a click listener to the search row. Construct once with the
 * inflated view, then call unbind exactly once to release everything.
 */
package com.brinetra.apollo.ui.message.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.message.callback.ConversationClickListener;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  public ConversationFragment target;

  public View llSearch;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    // Each required lookup throws when its id is missing from source, so the layout must contain
    // all four ids; the quoted text only names the binding in that error message.
    llSearch = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearch.setOnClickListener(new ConversationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.loadingView = null;
    target.mTvError = null;

    // Removing the listener first drops its reference to this binding and the fragment, and only
    // then is the row reference released.
    llSearch.setOnClickListener(null);
    llSearch = null;
  }
}
