package com.brinetra.apollo.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BackKeyListener;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wechatgj.app.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout the subclass names, binds its views with ButterKnife, runs the
 * init hook, shows a progress dialog on demand, and is the lifecycle provider the Rx chains bind to.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public Unbinder unbinder;

    /**
     * Progress dialog shown by {@link #showLoading(boolean)}.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        init(savedInstanceState);
        onInit(savedInstanceState);
    }

    /**
     * The screen's layout; subclasses override this or {@link #getContentView()}.
     */
    public int getLayoutId() {
        return getContentView();
    }

    public int getContentView() {
        return 0;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Init hooks, run in this order after the layout is set and bound; subclasses override one of them.
     */
    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Shows the progress dialog; when not cancelable the back key cannot close it.
     */
    public void showLoading(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.customDialog);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_loading);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(cancelable ? null : new BackKeyListener(this));
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    /**
     * Builds a dialog of the given layout that shows the message (if the layout has a message view).
     */
    public Dialog buildDialog(int layoutId, String message, boolean canceledOnTouchOutside) {
        Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        View text = dialog.findViewById(R.id.tv_dialog_message);
        if (text instanceof TextView && message != null) {
            ((TextView) text).setText(message);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
