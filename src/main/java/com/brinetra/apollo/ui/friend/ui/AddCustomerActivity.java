/*
 * Lets the user send an add-customer request in one of two modes, chosen in init by whether the
 * "request_wechatid" extra is present. In preset mode the target id, greeting and display name
 * come from the intent, the search field is hidden, and the add button sends either
 * sendFriendRequest or addFriendWithId depending on clusterId. Otherwise the linked accounts are
 * requested from l and arrive in showFriends. The user then picks one through FriendPicker, and
 * the add button sends a request from that account to the typed id. Clicks pass through
 * ClickThrottle first.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.friend.presenter.FriendPresenter;
import app.friend.view.FriendListView;
import app.chat.widget2.FriendPicker;
import app.storage.throttle.ClickThrottle;
import app.util.DialogUtils;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.wechatgj.app.R;

import java.util.List;

public class AddCustomerActivity extends BMVPActivity<FriendPresenter> implements FriendListView, View.OnClickListener {
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.et_hello)
    public EditText mEtHello;
    @BindView(R.id.rl_wechat_no)
    public View mRlWechatNo;
    @BindView(R.id.tv_wechat_no)
    public TextView mTvWechatNo;
    @BindView(R.id.tv_wechat_tip)
    public TextView mWechatTip;
    public List<FriendBean> friends;
    /**
     * Index into friends of the account that will send the request, or -1 for none yet. It is set
     * by showFriends when only one account exists, or by the picker callback.
     */
    public int selectedIndex = -1;
    public String wechatId;
    public long personalId;
    public long clusterId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    public int getTitleId() {
        return R.string.add_customer;
    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setMenuText("");
        wechatId = getIntent().getStringExtra("request_wechatid");
        String showName = getIntent().getStringExtra("request_showname");
        // Both ids fall back to 0 when their extras are missing. A clusterId of 0 later selects
        // the sendFriendRequest path.
        personalId = getIntent().getLongExtra("request_personalid", 0);
        String helloTips = getIntent().getStringExtra("request_hello_tips");
        clusterId = getIntent().getLongExtra("request_clusterid", 0);
        // Only the picker mode attaches the row's click listener, so in preset mode the picker can
        // never open.
        if (wechatId != null) {
            mEtSearch.setText(wechatId);
            mEtSearch.setVisibility(View.GONE);
            mEtHello.setText(helloTips);
            mTvWechatNo.setText(showName);
            mWechatTip.setText("微信号");
        } else {
            // friends stays null until showFriends runs. Tapping the row before then re-requests
            // the list instead of opening the picker.
            l.loadFriends();
            mRlWechatNo.setOnClickListener(this);
        }
    }

    @OnClick(R.id.btn_add)
    @Override
    public void onClick(View v) {

        if(ClickThrottle.shouldThrottle(v.getId())){

            return;
        }
        switch (v.getId()) {
            case R.id.btn_add:
                // This runs before any mode check. In preset mode the field already holds
                // wechatId, so it only fails when that id is blank.
                if (mEtSearch.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(this, "请输入微信号/手机号");
                } else if (wechatId != null && clusterId == 0) {
                    l.sendFriendRequest(personalId, wechatId, mEtHello.getText().toString().trim());
                } else if (wechatId != null) {
                    l.addFriendWithId(clusterId, personalId, wechatId,
                        mEtHello.getText().toString().trim());

                } else if (selectedIndex == -1) {
                    ToastUtils.showToast(this, "请选择微信号");
                } else {
                    // The sender is the chosen account's personalId and the target is whatever was
                    // typed, trimmed.
                    l.sendFriendRequest(friends.get(selectedIndex).getPersonalId(),
                        mEtSearch.getText().toString().trim(),
                        mEtHello.getText().toString().trim());
                }
                break;
            case R.id.rl_wechat_no:
                if (friends == null) {
                    l.loadFriends();
                } else {
                    // The picker is told which account is currently selected by its personalId, or
                    // 0 when selectedIndex is -1. Its callback stores the new index and shows that
                    // account's name.
                    FriendPicker.loadFriends(this, this, getWindow().getDecorView(), selectedIndex != -1 ?
                            friends.get(selectedIndex).getPersonalId() : 0
                            , friends, (index, item) -> {
                                mTvWechatNo.setText(friends.get(index).getShowName());
                                selectedIndex = index;
                            });
                }
                break;
        }
    }

    @Override
    public void showFriends(List<FriendBean> friends) {
        // The list is stored before the check, so a null result leaves friends null and a later
        // row tap reloads.
        this.friends = friends;
        if (friends == null || friends.isEmpty()) {
            // With no linked account the screen cannot send anything, so a dialog is shown and the
            // activity finishes when it is dismissed.
            DialogUtils.showDialog(this, "没有关联微信，无法添加客户", (DialogInterface.OnDismissListener) d -> finish());
        } else {
            // Exactly one account is selected automatically. With two or more the user must choose
            // through the picker.
            if (friends.size() == 1) {
                mTvWechatNo.setText(friends.get(0).getShowName());
                selectedIndex = 0;
            }
        }

    }

    @Override
    public void showFailure(String msg) {
        ToastUtils.showToast(this, msg);
        // Any failure both shows the message and closes the screen, unlike showMessage.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }


}
