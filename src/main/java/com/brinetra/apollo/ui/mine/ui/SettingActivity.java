/*
 * A settings menu that shows the app version name and routes four rows: notification settings, an
 * update check, and the agreement and privacy pages. Clicks are throttled per view id, and the
 * view lookups use a lazy id-to-view cache.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import app.util.AppUtils;
import app.util.UpdateChecker;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.ui.web.WebActivity;
import com.wechatgj.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class SettingActivity extends BaseToolBarActivity {
    public HashMap _$_findViewCache;

    @Override
    public int getTitleId() {
        return R.string.setting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("");
        TextView tv_update = (TextView) _$_findCachedViewById(R.id.tv_update);
        tv_update.setText(AppUtils.getVersionName(this));
    }

    @OnClick(value = {R.id.rl_setting_message, R.id.rl_update, R.id.rl_agreement, R.id.rl_privacy})
    public final void onClick(@NotNull View view) {
        // A repeat tap that the throttle flags for the same id does nothing.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_setting_message:
                intent.setClass(this, NotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_update:
                // The update check is started with the flag set to true.
                UpdateChecker.checkUpdate(this, true);
                break;
            case R.id.rl_agreement:
                // Both documents load from the app's bundled assets through WebActivity, not from
                // the network.
                WebActivity.start(this, "file:///android_asset/" + "agreement.html");
                break;
            case R.id.rl_privacy:
                WebActivity.start(this, "file:///android_asset/" + "privacy.html");
                break;
            default:
                break;
        }
    }

    /**
     * Found views stay cached for the activity's life, so later lookups skip findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
