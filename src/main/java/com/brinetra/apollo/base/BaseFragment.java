package com.brinetra.apollo.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.DialogProvider;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.wechatgj.app.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout the subclass names, binds its views with ButterKnife, runs
 * the init hooks once the view exists, supplies progress dialogs, and is the lifecycle provider the Rx
 * chains bind to.
 */
public abstract class BaseFragment extends RxFragment implements DialogProvider {

    public Unbinder unbinder;

    /** Progress dialog of {@link #showLoading(boolean)} and of the presenter dialogs. */
    public Dialog currentDialog;

    /**
     * The fragment's layout; subclasses override this or {@link #getLayoutResId()}.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        onLazyCleanup();
    }

    /**
     * Init hooks, run in this order once the view exists; subclasses override one of them.
     */
    public void initView() {
    }

    public void initViews() {
    }

    public void onLazyCleanup() {
    }

    public void showLoading(boolean cancelable) {
        Dialog dialog = showPresenterDialog(buildDialog(null, false));
        dialog.setCancelable(cancelable);
    }

    public void hideLoading() {
        dismissPresenterDialog();
    }

    @Override
    public Dialog createCancelableDialog(boolean canceledOnTouchOutside) {
        return showPresenterDialog(buildDialog(null, canceledOnTouchOutside));
    }

    @Override
    public Dialog createMessageDialog(String errorMessage, boolean canceledOnTouchOutside) {
        return showPresenterDialog(buildDialog(errorMessage, canceledOnTouchOutside));
    }

    /**
     * Dismisses the dialog last shown and returns it.
     */
    @Override
    public Dialog dismissPresenterDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return dialog;
    }

    public Dialog buildDialog(String message, boolean canceledOnTouchOutside) {
        Dialog dialog = new Dialog(requireContext(), R.style.customDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        TextView text = dialog.findViewById(R.id.tv_dialog_message);
        if (message != null) {
            text.setText(message);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    public Dialog showPresenterDialog(Dialog dialog) {
        dismissPresenterDialog();
        currentDialog = dialog;
        dialog.show();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        dismissPresenterDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
