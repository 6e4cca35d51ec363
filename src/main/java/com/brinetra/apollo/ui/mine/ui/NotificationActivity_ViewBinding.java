/*
 * Binds the sound and vibration checkboxes to their own click listeners and detaches them in
 * unbind.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.mine.listeners.NotificationClickListener1;
import app.mine.listeners.NotificationClickListener2;

import com.wechatgj.app.R;

public final class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity target;

    public View voiceView;

    public View shockView;

    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        // Both ids must exist in the layout, or findRequiredView fails at once.
        view = Utils.findRequiredView(source, R.id.cb_voice, "method 'onClick'");
        voiceView = view;
        view.setOnClickListener(new NotificationClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.cb_shock, "method 'onClick'");
        shockView = view;
        view.setOnClickListener(new NotificationClickListener2(this, target));
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        voiceView.setOnClickListener(null);
        voiceView = null;
        shockView.setOnClickListener(null);
        shockView = null;
    }
}
