/*
 * Binds four rows of SettingActivity's layout to separate click listeners, one for each row, and
 * keeps the rows so unbind can detach them.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.mine.listeners.SettingClickListener1;
import app.mine.listeners.SettingClickListener2;
import app.mine.listeners.SettingClickListener3;
import app.mine.listeners.SettingClickListener4;

import com.wechatgj.app.R;

public final class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View settingMessageView;

    public View updateView;

    public View agreementView;

    public View privacyView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_setting_message, "method 'onClick'");
        settingMessageView = view;
        view.setOnClickListener(new SettingClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
        updateView = view;
        view.setOnClickListener(new SettingClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new SettingClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new SettingClickListener4(this, target));
    }

    @Override
    public void unbind() {
        // Unbind may run only once, because a second call finds target already null and throws.
        // Each row's listener is then cleared before its reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        settingMessageView.setOnClickListener(null);
        settingMessageView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
