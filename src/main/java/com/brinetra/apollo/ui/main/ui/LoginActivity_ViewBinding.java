/*
 * Wires LoginActivity's views. The constructor looks up each required view in source and assigns
 * the three field views onto the activity. It also gives each of the six clickable views its own
 * listener object, built from this binding and the activity. Every clickable view is kept in a
 * field so that unbind can detach its listener; unbind also clears the activity fields and may
 * only run once.
 */
package com.brinetra.apollo.ui.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.callbacks.LoginClickListener;
import app.ui.callbacks.LoginClickListener2;
import app.ui.callbacks.LoginClickListener3;
import app.ui.callbacks.LoginClickListener4;
import app.ui.callbacks.LoginClickListener5;
import app.ui.callbacks.LoginClickListener6;

import com.wechatgj.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    public LoginActivity target;

    public View viewAgreement;
    public View viewLogin;
    public View viewPrivacy;
    public View viewShowPassword;
    public View viewNet;
    public View viewScanner;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when a view is absent or of the wrong type, and the
        // quoted text names the field or method in that error.
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", EditText.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
        // The scanner button is both a field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_scanner, "field 'mTvScanner' and method 'onClick'");
        target.mTvScanner = Utils.castView(view, R.id.btn_scanner, "field 'mTvScanner'", TextView.class);
        viewScanner = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new LoginClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_net, "method 'onClick'");
        viewNet = view;
        view.setOnClickListener(new LoginClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.cb_show_password, "method 'onClick'");
        viewShowPassword = view;
        view.setOnClickListener(new LoginClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        viewAgreement = view;
        view.setOnClickListener(new LoginClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new LoginClickListener6(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local before the field is nulled, so the activity fields can still
        // be cleared below; a second call finds null and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_account = null;
        target.tv_pwd = null;
        target.mTvScanner = null;

        viewScanner.setOnClickListener(null);
        viewScanner = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewNet.setOnClickListener(null);
        viewNet = null;
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
    }
}
