/*
 * Connects the group-details layout to a GroupDetailsActivity and later disconnects it. The
 * constructor finds each view in the source layout and stores the typed ones in the activity's
 * fields. For seven tappable rows, it also keeps the view in a field of this binding and attaches
 * a separate listener built from this binding and the target. unbind reverses all of this: it
 * clears the activity fields, removes every click listener and drops the held views, so it can run
 * only once per binding.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.GroupDetailsClickListener;
import app.friend.listener.GroupDetailsClickListener2;
import app.friend.listener.GroupDetailsClickListener3;
import app.friend.listener.GroupDetailsClickListener4;
import app.friend.listener.GroupDetailsClickListener5;
import app.friend.listener.GroupDetailsClickListener6;
import app.friend.listener.GroupDetailsClickListener7;

import com.wechatgj.app.R;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. A null value means the binding has already
     * been released.
     */
    public GroupDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. The activity gets its
     * own field for just the first of them.
     */
    public View viewMoreGroup;
    public View viewGroup;
    public View viewGroupNotes;
    public View viewDelete;
    public View viewHistory;
    public View viewQrcode;
    public View viewOwner;

    @UiThread
    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in source or the view has another type.
        // The quoted text goes into that error message.
        target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvGroupPublic = Utils.findRequiredViewAsType(source, R.id.tv_group_public, "field 'mTvGroupPublic'", TextView.class);
        target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'mTvOwner'", TextView.class);
        target.mNsVContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsVContent'", NestedScrollView.class);
        // This view is stored on the activity and also given a listener, so it is looked up once
        // and then cast, rather than fetched with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroupList' and method 'onClick'");
        target.mTvMoreGroupList = Utils.castView(view, R.id.tv_more_group, "field 'mTvMoreGroupList'", TextView.class);
        viewMoreGroup = view;
        view.setOnClickListener(new GroupDetailsClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.rl_group, "method 'onClick'");
        viewGroup = view;
        view.setOnClickListener(new GroupDetailsClickListener2(this,target));
        view = Utils.findRequiredView(source, R.id.rl_group_notes, "method 'onClick'");
        viewGroupNotes = view;
        view.setOnClickListener(new GroupDetailsClickListener3(this,target));
        view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new GroupDetailsClickListener4(this,target));
        view = Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'");
        viewHistory = view;
        view.setOnClickListener(new GroupDetailsClickListener5(this,target));
        view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'onClick'");
        viewQrcode = view;
        view.setOnClickListener(new GroupDetailsClickListener6(this,target));
        view = Utils.findRequiredView(source, R.id.rl_owner, "method 'onClick'");
        viewOwner = view;
        view.setOnClickListener(new GroupDetailsClickListener7(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailsActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null on
        // the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvGroup = null;
        target.mTvGroupName = null;
        target.mTvGroupPublic = null;
        target.mTvOwner = null;
        target.mNsVContent = null;
        target.mTvMoreGroupList = null;

        // Each listener is detached before its field is nulled, because afterwards this binding
        // can no longer reach the view.
        viewMoreGroup.setOnClickListener(null);
        viewMoreGroup = null;
        viewGroup.setOnClickListener(null);
        viewGroup = null;
        viewGroupNotes.setOnClickListener(null);
        viewGroupNotes = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewQrcode.setOnClickListener(null);
        viewQrcode = null;
        viewOwner.setOnClickListener(null);
        viewOwner = null;
    }
}
