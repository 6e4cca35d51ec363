/*
 * Edits the remark shown for a friend passed in as the "data" parcelable. When the right toolbar
 * button is pressed, the trimmed text goes to the presenter. A success tip closes the screen; an
 * error only shows a toast.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.friend.presenter.RemarkPresenter;
import app.friend.view.StatusView;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.wechatgj.app.R;

public class RemarkActivity extends BMVPActivity<RemarkPresenter> implements StatusView {

    @BindView(R.id.et_text)
    public EditText mEditText;
    @BindView(R.id.tv_top)
    public View mTvTop;

    public FriendBean friend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    public int getTitleRes() {
        return R.string.setting_remark;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        // The lambda reads friend and the text only when clicked, so friend is set below before
        // any click can happen.
        setRightButton(R.string.ok, view -> presenter.updateRemark(friend,mEditText.getText().toString().trim()));
        setRightButtonColor(R.color.colorPrimary);

        // If the extra is missing, friend is null and getShowName below throws.
        friend = getIntent().getParcelableExtra("data");

        mTvTop.setVisibility(View.GONE);
        mEditText.setText(friend.getShowName());
        // Puts the cursor at the end of the current name.
        mEditText.setSelection(mEditText.getText().length());
        // The filter is added after setText, so an existing name longer than 16 characters is
        // kept. Only new input is held to 16.
        mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
    }

    @Override
    public RemarkPresenter createPresenter() {
        return new RemarkPresenter(this);
    }

    @Override
    public void showStatusError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showStatusTip(String msgYes) {
        ToastUtils.showToast(this, msgYes);
        finish();
    }
}
