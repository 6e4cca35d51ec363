/*
 * Attaches click listeners to seven buttons of NetChangeActivity, each with its own listener
 * object built from this binding and the activity, and keeps each button so that unbind can detach
 * it. No views are assigned onto the activity, so unbind only drops the target reference and the
 * listeners, and a second unbind throws.
 */
package com.brinetra.apollo.ui.main.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.callbacks.NetChangeClickListener;
import app.ui.callbacks.NetChangeClickListener2;
import app.ui.callbacks.NetChangeClickListener3;
import app.ui.callbacks.NetChangeClickListener4;
import app.ui.callbacks.NetChangeClickListener5;
import app.ui.callbacks.NetChangeClickListener6;
import app.ui.callbacks.NetChangeClickListener7;

import com.wechatgj.app.R;

public final class NetChangeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value means the listeners are still attached.
     */
    public NetChangeActivity target;

    public View viewSubmit;
    public View viewDev;
    public View viewUat;
    public View viewNewUat;
    public View viewGrayUat;
    public View viewReleaseUat;
    public View view192;

    @UiThread
    public NetChangeActivity_ViewBinding(final NetChangeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing from source, and the error text names the
        // onClick method, so every id here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new NetChangeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_dev, "method 'onClick'");
        viewDev = view;
        view.setOnClickListener(new NetChangeClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.btn_uat, "method 'onClick'");
        viewUat = view;
        view.setOnClickListener(new NetChangeClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.btn_new_uat, "method 'onClick'");
        viewNewUat = view;
        view.setOnClickListener(new NetChangeClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.btn_gray_uat, "method 'onClick'");
        viewGrayUat = view;
        view.setOnClickListener(new NetChangeClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.btn_release_uat, "method 'onClick'");
        viewReleaseUat = view;
        view.setOnClickListener(new NetChangeClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.btn_192, "method 'onClick'");
        view192 = view;
        view.setOnClickListener(new NetChangeClickListener7(this, target));
    }

    @Override
    public void unbind() {
        // There are no activity fields to clear, so the target is simply dropped before the
        // listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewDev.setOnClickListener(null);
        viewDev = null;
        viewUat.setOnClickListener(null);
        viewUat = null;
        viewNewUat.setOnClickListener(null);
        viewNewUat = null;
        viewGrayUat.setOnClickListener(null);
        viewGrayUat = null;
        viewReleaseUat.setOnClickListener(null);
        viewReleaseUat = null;
        view192.setOnClickListener(null);
        view192 = null;
    }
}
