/*
 * Shows the settings screen for one friend passed in the "data" intent extra, with give-up and
 * transfer rows whose visibility follows two permission checks. initView wires both rows to
 * listener objects that get this activity and the friend. It also subscribes a
 * FriendDeleteEventListener to FriendEvent posts on RxBus for the activity's lifecycle. The
 * presenter, reached by those listeners through getPresenter, reports back through showPrompt,
 * which toasts and closes the screen, or through showResult, which only toasts.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.view.View;

import app.friend.listener.DeleteFriendClickListener;
import app.friend.listener.FriendDeleteEventListener;
import app.friend.listener.TransferFriendClickListener;
import app.friend.presenter.AddCustomerPresenter;
import app.friend.view.ActionResultView;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.wechatgj.app.R;

import java.util.HashMap;

public final class DetailSettingActivity extends BMVPActivity<AddCustomerPresenter>
        implements ActionResultView {
    public HashMap viewCache;

    // 供外部回调类访问 presenter
    public static final AddCustomerPresenter getPresenter(DetailSettingActivity activity) {
        return activity.presenter;
    }

    /**
     * Looks each id up once and keeps the view in viewCache, which is created on first use and
     * never cleared here. A null lookup result is not treated as cached, so that id is searched
     * again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_setting;
    }

    @Override
    public int getTitleResId() {
        return R.string.detail_2;
    }

    @Override
    public AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter(this);
    }

    @Override
    public void showPrompt(String str) {
        ToastUtils.showToast(this, str);
        finish();
    }

    @Override
    public void showResult(String str) {
        ToastUtils.showToast(this, str);
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleText("");
        // getParcelableExtra returns null when the extra is absent, and that null would then be
        // handed to each listener below.
        FriendBean friendBean = (FriendBean) getIntent().getParcelableExtra("data");
        // The click listener is attached whether or not the permission check below ends up hiding
        // the row.
        findCachedViewById(R.id.rl_give_up).setOnClickListener(new DeleteFriendClickListener(this, friendBean));
        if (PermissionChecker.getInstance().hasPermission("im_app_client_customer_giveupcustomer")) {
            findCachedViewById(R.id.rl_give_up).setVisibility(View.VISIBLE);
        } else {
            findCachedViewById(R.id.rl_give_up).setVisibility(View.GONE);
        }
        if (PermissionChecker.getInstance().hasPermission("im_app_client_customer_friendassign")) {
            findCachedViewById(R.id.rl_trans_customer).setVisibility(View.VISIBLE);
        } else {
            findCachedViewById(R.id.rl_trans_customer).setVisibility(View.GONE);
        }
        findCachedViewById(R.id.rl_trans_customer).setOnClickListener(new TransferFriendClickListener(this, friendBean));
        RxBus.getInstance().observeWithLifecycle(this, FriendEvent.class).subscribe(new FriendDeleteEventListener(this, friendBean));
    }
}
