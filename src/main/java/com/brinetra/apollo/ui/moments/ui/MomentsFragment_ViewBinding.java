package com.brinetra.apollo.ui.moments.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wechatgj.app.R;

/**
 * Binds the pull-to-refresh layout and the moments list of MomentsFragment.
 */
public class MomentsFragment_ViewBinding implements Unbinder {
    public MomentsFragment target;

    @UiThread
    public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mRvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'mRvMoments'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.mRvMoments = null;
    }
}
