/*
 * Copies the add-customer layout's views into the activity's fields and routes btn_add clicks to
 * an AddCustomerClickListener built from this binding and the activity. unbind reverses this by
 * nulling every bound field and the stored button, and it throws if called a second time. The
 * rl_wechat_no row is bound only as a field; its click listener is set by the activity itself.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.friend.listener.AddCustomerClickListener;

import com.wechatgj.app.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  public AddCustomerActivity target;

  public View viewBtnAdd;

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatNo = Utils.findRequiredViewAsType(source, R.id.tv_wechat_no, "field 'mTvWechatNo'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mEtHello = Utils.findRequiredViewAsType(source, R.id.et_hello, "field 'mEtHello'", EditText.class);
    target.mWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'mWechatTip'", TextView.class);
    target.mRlWechatNo = Utils.findRequiredView(source, R.id.rl_wechat_no, "field 'mRlWechatNo'");
    // The description string is used only for the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    // The button is kept so unbind can detach its listener after the activity's fields are
    // cleared.
    viewBtnAdd = view;
    view.setOnClickListener(new AddCustomerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatNo = null;
    target.mEtSearch = null;
    target.mEtHello = null;
    target.mWechatTip = null;
    target.mRlWechatNo = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
