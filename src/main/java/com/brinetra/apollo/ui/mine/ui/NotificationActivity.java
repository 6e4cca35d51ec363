/*
 * A notification settings screen with sound and vibration checkboxes. initView loads a SettingBean
 * from the "sp_settings" JSON and ticks the boxes from it. Any click sends both box states to the
 * presenter's loadFiltered. showEmptyState copies the boxes into the bean and writes it back to
 * preferences, while showLoadError resets the boxes from the bean, so the bean always holds the
 * last stored state.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.OnClick;

import app.chat.presenter.FilterPresenter;
import app.friend.view2.FriendView;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.SettingBean;
import com.wechatgj.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class NotificationActivity extends BMVPActivity<FilterPresenter> implements FriendView {

    public HashMap _$_findViewCache;

    /**
     * The last state written to preferences; showLoadError rolls the boxes back to it.
     */
    public SettingBean settings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public int getTitleId() {
        return R.string.setting_notification;
    }

    @NotNull
    @Override
    public FilterPresenter createPresenter() {
        return new FilterPresenter(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("");
        settings = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_settings"), SettingBean.class);
        CheckBox cb_voice = (CheckBox) _$_findCachedViewById(R.id.cb_voice);
        cb_voice.setChecked(settings.isSoundTips());
        CheckBox cb_shock = (CheckBox) _$_findCachedViewById(R.id.cb_shock);
        cb_shock.setChecked(settings.isVibrationTips());
    }
    @OnClick(value = {R.id.cb_voice, R.id.cb_shock})
    public final void onClick() {
        // Both boxes are read on either click, so one call carries both flags, vibration first and
        // sound second.
        CheckBox cb_shock = (CheckBox) _$_findCachedViewById(R.id.cb_shock);
        CheckBox cb_voice = (CheckBox) _$_findCachedViewById(R.id.cb_voice);
        presenter.loadFiltered(cb_shock.isChecked(), cb_voice.isChecked());
    }

    @Override
    public void showEmptyState(@NotNull String msg) {
        ToastUtils.showToast(this, msg);
        // The bean is updated only if the stored JSON parsed; the save below runs either way.
        if (settings != null) {
            CheckBox cb_voice = (CheckBox) _$_findCachedViewById(R.id.cb_voice);
            settings.setSoundTips(cb_voice.isChecked());
        }
        if (settings != null) {
            CheckBox cb_shock = (CheckBox) _$_findCachedViewById(R.id.cb_shock);
            settings.setVibrationTips(cb_shock.isChecked());
        }
        SpUtils.getDefaultPrefs().putString("sp_settings", JsonUtils.toJson(settings));
    }

    @Override
    public void showLoadError(@NotNull String msg) {
        ToastUtils.showToast(this, msg);
        CheckBox cb_voice = (CheckBox) _$_findCachedViewById(R.id.cb_voice);
        // The boxes go back to the stored values, undoing the tap that started the request.
        cb_voice.setChecked(settings.isSoundTips());
        CheckBox cb_shock = (CheckBox) _$_findCachedViewById(R.id.cb_shock);
        cb_shock.setChecked(settings.isVibrationTips());
    }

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
