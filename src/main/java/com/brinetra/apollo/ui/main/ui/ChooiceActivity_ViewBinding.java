package com.brinetra.apollo.ui.main.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ChooseButtonClickListener;
import app.ui.callbacks.ChooseTextClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinetra.apollo.widget.ClearEditText;
import com.wechatgj.app.R;

/**
 * Binds the search box, the two lists, the empty text and the wechat-number row of ChooiceActivity;
 * taps on the row and on the empty text go to its onClick.
 */
public class ChooiceActivity_ViewBinding implements Unbinder {
    public ChooiceActivity target;

    public View wechatNoView;

    public View emptyView;

    @UiThread
    public ChooiceActivity_ViewBinding(ChooiceActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mSearchRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty' and method 'onClick'");
        target.mTvEmpty = Utils.castView(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        emptyView = view;
        view.setOnClickListener(new ChooseTextClickListener(this, target));
        target.mTvWechatNo = Utils.findRequiredViewAsType(source, R.id.tv_wechat_no, "field 'mTvWechatNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat_no, "field 'mWechatNo' and method 'onClick'");
        target.mWechatNo = view;
        wechatNoView = view;
        view.setOnClickListener(new ChooseButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRlSearch = null;
        target.mRecyclerView = null;
        target.mSearchRecyclerView = null;
        target.mTvEmpty = null;
        target.mTvWechatNo = null;
        target.mWechatNo = null;

        emptyView.setOnClickListener(null);
        emptyView = null;
        wechatNoView.setOnClickListener(null);
        wechatNoView = null;
    }
}
