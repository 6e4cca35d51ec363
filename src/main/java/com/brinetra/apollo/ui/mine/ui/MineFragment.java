/*
 * A profile tab that shows the user's account and linked store, with rows for settings,
 * collection, group record, a test event and logout. Every click passes ClickThrottle and then one
 * switch on the view id. The store row is wired to this same onClick only when the user holds the
 * store permission. StoreMemberEvent posts from RxBus are observed on the main scheduler by
 * StoreMemberEventHandler. The static accessors let listeners outside the package reach the
 * presenter and updateStoreInfo. Views are looked up through a lazy id-to-view cache that is
 * cleared in onDestroyView.
 */
package com.brinetra.apollo.ui.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import app.net.schedule.SchedulerTransformers;
import app.chat.presenter.ChatSettingPresenter;
import app.mine.listeners.StoreMemberEventHandler;
import app.friend.view2.MomentsView;
import app.util.DialogUtils;
import app.util.JsonUtils;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;
import app.storage.throttle.ClickThrottle;
import app.mine.listeners.MineClickListener;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.ShopInfoBean;
import com.brinetra.apollo.bean.event.StoreMemberEvent;
import com.brinetra.apollo.bean.event.TestEvent;
import com.wechatgj.app.R;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class MineFragment extends BMVPFragment<ChatSettingPresenter> implements MomentsView, View.OnClickListener {
    /**
     * Maps view id to view; it is created on first lookup and emptied when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    // Gives the listeners outside this package access to the presenter.
    public static final ChatSettingPresenter getPresenterOf(MineFragment fragment) {
        return fragment.presenter;
    }

    // Lets the listeners outside this package refresh the store info.
    public static final void updateStoreInfoOf(MineFragment fragment) {
        fragment.updateStoreInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @NotNull
    @Override
    public ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter(this);
    }

    @Override
    @OnClick(value = {R.id.rl_logout, R.id.rl_group_record, R.id.rl_collection, R.id.rl_setting, R.id.rl_test})
    public void onClick(@NotNull View view) {
        // A tap on an id the throttle reports as too soon is dropped before any branch runs.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_test:
                RxBus.getInstance().post(new TestEvent());
                break;
            // rl_store is absent from the @OnClick list; it reaches this switch only through the
            // listener that updateStoreInfo sets.
            case R.id.rl_store:
                intent.setClass(getContext(), StoreActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting:
                intent.setClass(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_collection:
                intent.setClass(getContext(), CollectActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_group_record:
                intent.setClass(getContext(), GroupSendRecordActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_logout:
                // Logout first asks for confirmation; what happens on confirm is left to
                // MineClickListener, which gets this fragment.
                DialogUtils.showDialog(getContext(), "确认退出？", new MineClickListener(this));
                break;
        }
    }

    @Override
    public void initViews() {
        updateStoreInfo();
        TextView tv_name = (TextView) _$_findCachedViewById(R.id.tv_name);
        tv_name.setText(UserSession.getInstance().getUser().getUserAccount());
        // The subscription is made through observeWithLifecycle with this fragment, and the
        // handler receives the fragment itself.
        RxBus.getInstance().observeWithLifecycle(this, StoreMemberEvent.class)
                .observeOn(SchedulerTransformers.mainScheduler())
                .subscribe(new StoreMemberEventHandler(this));
        RelativeLayout rlRecord = (RelativeLayout) _$_findCachedViewById(R.id.rl_group_record);
        // The group record row stays bound to onClick but is hidden here, so it cannot be tapped.
        rlRecord.setVisibility(View.GONE);

    }

    public final void updateStoreInfo() {
        // The store is stored as JSON under "sp_store"; a null parse result shows the placeholder
        // text.
        ShopInfoBean shopInfoBean = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_store"), ShopInfoBean.class);
        // With the permission, the store text is shown and the row is clickable; without it, the
        // row's listener is removed and the text is hidden.
        if (PermissionChecker.getInstance().hasPermission("resource_apollo_ex_im_app_client_center_shopinfo")) {
            if (shopInfoBean != null) {
                TextView tv_store = (TextView) _$_findCachedViewById(R.id.tv_store);
                tv_store.setText(shopInfoBean.getShopName());
            } else {
                TextView tv_store = (TextView) _$_findCachedViewById(R.id.tv_store);
                tv_store.setText("暂无关联门店");
            }
            TextView tv_store = (TextView) _$_findCachedViewById(R.id.tv_store);
            tv_store.setVisibility(View.VISIBLE);
            RelativeLayout rl_store = (RelativeLayout) _$_findCachedViewById(R.id.rl_store);
            rl_store.setOnClickListener(this);
        } else {
            RelativeLayout rl_store = (RelativeLayout) _$_findCachedViewById(R.id.rl_store);
            rl_store.setOnClickListener(null);
            TextView tv_store = (TextView) _$_findCachedViewById(R.id.tv_store);
            tv_store.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            // Before the fragment has a view, or after it is gone, this returns null and caches
            // nothing.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
