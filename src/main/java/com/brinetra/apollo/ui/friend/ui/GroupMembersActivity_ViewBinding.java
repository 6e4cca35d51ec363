/*
 * Binds the recycler view and loading view of a GroupMembersActivity from its layout and sets them
 * back to null in unbind. Each lookup throws when its id is missing or the view has another type.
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

public class GroupMembersActivity_ViewBinding implements Unbinder {
    public GroupMembersActivity target;

    @UiThread
    public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
        this.target = target;

        target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvGroup'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembersActivity target = this.target;
        // Only one unbind is allowed: the first call clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvGroup = null;
        target.loadingView = null;
    }
}
