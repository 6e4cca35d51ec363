/*
 * Binds the loading view and recycler view of a GroupListActivity from its layout and clears them
 * again in unbind. Each lookup throws if the view is missing or has the wrong type.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public class GroupListActivity_ViewBinding implements Unbinder {
    public GroupListActivity target;

    @UiThread
    public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListActivity target = this.target;
        // unbind may run only once: the first call nulls target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.mRecyclerView = null;
    }
}
