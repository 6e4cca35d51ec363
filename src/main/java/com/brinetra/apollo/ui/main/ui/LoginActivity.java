/*
 * Runs the login screen: it fills the account field from stored preferences, checks the typed
 * account, password and agreement box, then hands the credentials to LoginPresenter, which reports
 * back through showUser or showError. One click handler serves every bound control, after
 * ClickThrottle has filtered repeated taps per view id. The label on the scanner button shows
 * which API host is in use, and it is refreshed on start and after an OK result for request code
 * 3. Four quick taps on the network label, with the debug account typed in, open
 * NetChangeActivity.
 */
package com.brinetra.apollo.ui.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ApiClient;
import app.ui.popup.EnvironmentPopup;
import app.ui.callbacks.LoginEnvironmentListener;
import app.account.login.LoginPresenter;
import app.contact.view.UserView;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.ui.web.WebActivity;
import com.wechatgj.app.R;

/**
 * 登录页面ui
 */

public class LoginActivity extends BMVPActivity<LoginPresenter> implements UserView {

    /**
     * Bound fields stay non-private because LoginActivity_ViewBinding assigns them directly;
     * mTvScanner also anchors the environment popup and carries the server label.
     */
    @BindView(R.id.tv_account) public EditText tv_account;
    @BindView(R.id.tv_pwd) public EditText tv_pwd;
    @BindView(R.id.btn_scanner) public TextView mTvScanner;

    /**
     * Sliding window of the last four tap times on the network label, oldest first; all zeros
     * means no taps are counted yet.
     */
    public long[] recentTapTimes = new long[4];

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    /**
     * Success path from the presenter: toast the user name, open MainActivity, and finish so that
     * Back does not return to this screen.
     */
    @Override
    public void showUser(UserBean user) {
        ToastUtils.showToast(this, user.getName());
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * The account field is prefilled with the stored username, while the password field is not
     * touched here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleBar();
        SpUtils.getDefaultPrefs().putBoolean("app_is_remove", false);

        tv_account.setText(SpUtils.getDefaultPrefs().getString("sp_login_username"));

        progressView.setVisibility(View.GONE);

        refreshServerLabel();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //button点击事件
    @OnClick({R.id.btn_scanner, R.id.btn_login, R.id.tv_net, R.id.cb_show_password, R.id.tv_agreement, R.id.tv_privacy})
    public void onClick(View view) {
        // A throttled click on any bound view is dropped before the switch runs.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_net:
                if (tv_account.getText()
                        .toString()
                        .trim()
                        .equals("debuguser")) {

                    System.arraycopy(recentTapTimes, 1, recentTapTimes, 0, recentTapTimes.length - 1);
                    //用arraycopy()方法执行数组从第二个位置（索引为1）到最后一个位置的内容复制到数组第一个位置（索引为0）处
                    recentTapTimes[recentTapTimes.length - 1] = SystemClock.elapsedRealtime();
                    // Passes only when the oldest of the four taps is under 2000 ms old, that is,
                    // four taps within two seconds; e.g. taps at 0, 500, 1000 and 1500 ms compare
                    // 0 with 1500 − 2000 = −500 and pass.
                    if (recentTapTimes[0] > (SystemClock.elapsedRealtime() - 2000)) {
                        // Resetting the window to zeros means the next launch needs four fresh
                        // taps.
                        recentTapTimes = new long[4];
                        Intent intent = new Intent(this, NetChangeActivity.class);
                        startActivity(intent);
                    }
                }
                break;


            case R.id.btn_scanner:

                // Each press builds a new popup with a listener bound to this activity and shows
                // it under the scanner button.
                new EnvironmentPopup(this, new LoginEnvironmentListener(this)).showBelow(mTvScanner);


                break;
            case R.id.tv_agreement:
                WebActivity.start(this, "file:///android_asset/agreement.html");
                break;
            case R.id.tv_privacy:
                WebActivity.start(this, "file:///android_asset/privacy.html");
                break;
            // Both fields are trimmed, so input of only spaces counts as empty; the checks run in
            // the order account, password, agreement, and the first failure shows a toast and
            // stops the login.
            case R.id.btn_login:
                String username = tv_account.getText()
                        .toString()
                        .trim();
                String password = tv_pwd.getText()
                        .toString()
                        .trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showToast(this, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                CheckBox cbAgree = findViewById(R.id.cb_agree);
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast(this, "请先勾选同意《用户协议》《隐私政策》");
                    return;
                }
                // The fields are read and trimmed again here, which gives the same values the
                // checks just used.
                presenter.login(tv_account.getText()
                        .toString()
                        .trim(), tv_pwd.getText()
                        .toString()
                        .trim());
                break;
            case R.id.cb_show_password:
                // The checkbox has already toggled when this runs, so isChecked gives the new
                // state.
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    //选择状态 显示明文--设置为可见的密码
                    tv_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态显示密码--设置文本 隐藏密码
                    tv_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                //切换后将EditText光标置于末尾
                tv_pwd.setSelection(tv_pwd.getText().length());
                break;
            default:
                break;

        }
    }

    /**
     * Maps the current API host to the button label: one known host gives one label, a second
     * gives another, and any other host falls back to the third.
     */
    public final void refreshServerLabel() {
        String host = ApiClient.getApiUrl();
        if (host.equals("https://api.alpha.example")) {
            mTvScanner.setText("阿波罗2");
        } else if (host.equals("https://api.beta.example")) {
            mTvScanner.setText("阿波罗1");
        } else {
            mTvScanner.setText("本地化");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 3 refreshes the label; all other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                refreshServerLabel();
            }
        }
    }


}
