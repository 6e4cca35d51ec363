package com.brinetra.apollo.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.BasePresenter;

/**
 * Fragment with a presenter: creates and attaches it with the fragment and detaches it on destroy.
 */
public abstract class BMVPFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    /**
     * Creates the presenter; subclasses override this or {@link #initPresenter()}.
     */
    public P createPresenter() {
        return initPresenter();
    }

    public P initPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
