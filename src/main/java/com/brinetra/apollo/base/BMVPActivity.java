package com.brinetra.apollo.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.BasePresenter;
import app.base.DialogProvider;

import com.wechatgj.app.R;

/**
 * Toolbar screen with a presenter: creates it before the init hooks run, supplies the presenter's dialogs
 * and detaches it on destroy.
 */
public abstract class BMVPActivity<P extends BasePresenter> extends BaseToolBarActivity implements DialogProvider {

    /** The presenter; {@link #mPresenter}, {@link #mvpPresenter} and {@link #l} hold the same object. */
    public P presenter;

    public P mPresenter;

    public P mvpPresenter;

    public P l;

    /** The dialog last created for the presenter. */
    public Dialog currentDialog;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        mPresenter = presenter;
        mvpPresenter = presenter;
        l = presenter;
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog createCancelableDialog(boolean canceledOnTouchOutside) {
        return showPresenterDialog(buildDialog(R.layout.dialog_loading, null, canceledOnTouchOutside));
    }

    @Override
    public Dialog createMessageDialog(String errorMessage, boolean canceledOnTouchOutside) {
        return showPresenterDialog(buildDialog(R.layout.dialog_loading, errorMessage, canceledOnTouchOutside));
    }

    /**
     * Dismisses the dialog last created for the presenter and returns it.
     */
    @Override
    public Dialog dismissPresenterDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return dialog;
    }

    public Dialog showPresenterDialog(Dialog dialog) {
        dismissPresenterDialog();
        currentDialog = dialog;
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        dismissPresenterDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
