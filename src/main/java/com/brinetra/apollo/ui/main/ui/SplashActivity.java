/*
 * Runs the full-screen launch screen and chooses where the app goes next. initView moves a stored
 * sequence id from the default preferences into the user's preferences, records the environment
 * with the crash reporter, and requests the user's permissions. It hands the result and the
 * request's start time to SplashPermissionObserver. waitForMinimumTime keeps the screen up for at
 * least two seconds before handing off to SplashCompleteSubscriber. checkPermissionAndNavigate
 * opens the main screen or the login screen.
 */
package com.brinetra.apollo.ui.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.ui.callbacks.SplashCompleteSubscriber;
import app.ui.callbacks.SplashPermissionObserver;
import app.util.LogUtils;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import com.brinetra.apollo.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        long userId = UserSession.getInstance().getUser().getUserId();
        // The move happens only for a logged-in user, and it deletes the old key, so it runs at
        // most once per stored value.
        if (userId != 0) {
            long maxSeqId = SpUtils.getDefaultPrefs().getLong("sp_max_seqid", 0);
            if (maxSeqId != 0) {
                SpUtils.getUserPrefs().putLong("sp_max_seqid", maxSeqId);
                SpUtils.getDefaultPrefs().remove("sp_max_seqid");
            }
        }
        //上报当前环境
        CrashReport.putUserData(this, "environment", SpUtils.getDefaultPrefs().getString("sp_environment", "product"));
        // Taken before the request so the observer can measure how long the request took.
        long startTime = System.currentTimeMillis();
        ApiClient.getApi()
                .getPermissions(UserSession.getInstance().getUser().getMerchantId(), UserSession.getInstance().getUser().getUserId())
                .compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(new SplashPermissionObserver(SplashActivity.this,startTime));
    }

    public final void checkPermissionAndNavigate()
    {
        // The write-settings check applies only on API level 23 exactly. There the user is sent to
        // this app's system settings page and the splash closes without navigating.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !Settings.System.canWrite(this))
        {
            ToastUtils.showToast(this, "请设置权限之后在进入应用");
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivity(intent);
            finish();
        } else {
            // A nonzero user id counts as logged in.
            if (UserSession.getInstance().getUser().getUserId() != 0) {
                openActivity(MainActivity.class);
            } else {
                openActivity(LoginActivity.class);
            }
            finish();
        }
    }

    public void waitForMinimumTime(long timeSpent) {
        LogUtils.log(SplashActivity.class.getName(), "time:" + timeSpent);
        // The splash lasts at least 2000 ms in total. For example, 700 ms spent leaves a 1300 ms
        // timer, and 2500 ms spent leaves 0, so the timer fires at once.
        long remaining = timeSpent < 2000 ? 2000 - timeSpent : 0;
        LogUtils.log(SplashActivity.class.getName(), "next time:" + remaining);
        Observable.timer(remaining, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(new SplashCompleteSubscriber(this));
    }
}
