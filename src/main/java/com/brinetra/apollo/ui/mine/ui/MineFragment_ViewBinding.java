/*
 * Binds five rows of MineFragment's layout to separate click listeners and keeps each row so
 * unbind can detach it. The store row is not bound here, since the fragment sets its listener
 * itself.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.mine.listeners.MineFragmentClickListener1;
import app.mine.listeners.MineFragmentClickListener2;
import app.mine.listeners.MineFragmentClickListener3;
import app.mine.listeners.MineFragmentClickListener4;
import app.mine.listeners.MineFragmentClickListener5;

import com.wechatgj.app.R;

public final class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View logoutView;

    public View groupRecordView;

    public View collectionView;

    public View settingView;

    public View testView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new MineFragmentClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.rl_group_record, "method 'onClick'");
        groupRecordView = view;
        view.setOnClickListener(new MineFragmentClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
        collectionView = view;
        view.setOnClickListener(new MineFragmentClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new MineFragmentClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.rl_test, "method 'onClick'");
        testView = view;
        view.setOnClickListener(new MineFragmentClickListener5(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws. The target is cleared before the listeners are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
        groupRecordView.setOnClickListener(null);
        groupRecordView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        testView.setOnClickListener(null);
        testView = null;
    }
}
