/*
 * Fills FriendFragment's four @BindView fields from the source view and hooks tv_get_customer to a
 * FriendViewClickListener given this binding and the fragment. unbind reverses this and may run
 * only once.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.FriendViewClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wechatgj.app.R;

public class FriendFragment_ViewBinding implements Unbinder {
    public FriendFragment target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    public View viewTvGetCustomer;

    @UiThread
    public FriendFragment_ViewBinding(final FriendFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
        // the wrong type, and the quoted text names the field in that message.
        target.mLlEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'viewPagerTab'", SmartTabLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        viewTvGetCustomer = Utils.findRequiredView(source, R.id.tv_get_customer, "method 'onClick'");
        viewTvGetCustomer.setOnClickListener(new FriendViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail with the exception above.
        this.target = null;

        target.mLlEmpty = null;
        target.viewPagerTab = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBar = null;

        viewTvGetCustomer.setOnClickListener(null);
        viewTvGetCustomer = null;
    }
}
