/*
 * Hosts the contacts tab: shortcut rows for search, groups, new friends and getting customers, an
 * empty view, and a two-page pager with the alphabetical and grouped lists. The account whose
 * friends are shown is held in currentFriend, which outside listener classes read and set through
 * the static accessors. initView shows or hides rows by permission, starts a sync or a plain load
 * from the presenter, subscribes three RxBus event types for the fragment lifecycle and builds the
 * pager. Results arrive in showRelatedFriends, which updates visibility, forwards the list to
 * child pages and writes the count into the main activity's tab title.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BasePresenter;
import app.friend.listener.FriendEventSubscriber;
import app.friend.listener.NewFriendEventSubscriber;
import app.friend.listener.TitleClickSubscriber;
import app.friend.presenter.FriendListPresenter;
import app.friend.view.FriendSelectView;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.storage.throttle.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.NewFriendEvent;
import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.wechatgj.app.R;

import java.util.List;

/**
 * 功能描述：联系人
 */
public class FriendFragment extends BMVPFragment<FriendListPresenter> implements FriendSelectView, View.OnClickListener {
    @BindView(R.id.tab_host)
    public SmartTabLayout viewPagerTab;
    @BindView(R.id.mCollapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBar;
    @BindView(R.id.ll_empty)
    public View mLlEmpty;

    /**
     * Both are set at the end of initView; showRelatedFriends and showSearchError read
     * pagerAdapter, so they depend on initView having finished.
     */
    public ViewPager viewPager;
    public FragmentPagerItemAdapter pagerAdapter;

    /**
     * When null, the tab title falls back to "客户"; listener classes replace it through
     * setCurrentFriend or setCurrent.
     */
    public FriendBean currentFriend;

    /** Set by the title picker before it reloads the list for the account picked. */
    public boolean refresh;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void showRelatedFriends(FriendBean friendBean, List<FriendBean> list) {
        // Results are compared by reference with currentFriend, so a reply carrying any other
        // FriendBean object is dropped without touching the UI.
        if (friendBean != currentFriend) {
            return;
        }
        String str = "";
        // For a null or empty list the empty view appears only with the getcustomer permission,
        // the app bar is expanded, and tabs and pager are hidden.
        if (list == null || list.isEmpty()) {
            if (PermissionChecker.getInstance().hasPermission("im_app_client_customer_getcustomer")) {
                this.mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                this.mLlEmpty.setVisibility(View.GONE);
            }
            this.mAppBar.setExpanded(true);
            this.viewPagerTab.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);
        } else {
            this.mLlEmpty.setVisibility(View.GONE);
            this.viewPagerTab.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);
        }
        // The count suffix is built only for a non-empty list: for 12 friends str becomes "(12)",
        // for none it stays empty.
        if (list != null && (!list.isEmpty())) {
            int size = list.size();
            str = "(" + size + ")";
        }
        // Child pages receive only non-empty lists; a page that is not a FriendSelectView, null
        // included, fails the instanceof check and is skipped.
        if (list != null && !list.isEmpty()) {
            int count = this.pagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment page = this.pagerAdapter.getPage(i);
                if (page instanceof FriendSelectView) {
                    FriendSelectView friendSelectView = (FriendSelectView) page;
                    friendSelectView.showRelatedFriends(this.currentFriend, list);
                }
            }
        }
        // Tab 1 of MainActivity gets the title, e.g. "客户(12)" with no account set or the account's
        // show name plus "(12)". The cast requires the host activity to be a MainActivity.
        if (this.currentFriend == null) {
            ((MainActivity) getActivity()).setTabTitle(1, "客户" + str);
        } else {
            ((MainActivity) getActivity()).setTabTitle(1, this.currentFriend.getShowName() + str);
        }
    }

    @Override
    public void showSearchError(String str) {
        // Each child page implementing FriendSelectView gets the error, which in the list pages
        // hides their loading view, and then a toast shows the message.
        int count = this.pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment page = this.pagerAdapter.getPage(i);
            if (page instanceof FriendSelectView) {
                ((FriendSelectView) page).showSearchError(str);
            }
        }
        ToastUtils.showToast(getContext(), str);
    }


    @Override
    public void initView() {
        PermissionChecker instance = PermissionChecker.getInstance();
        if (instance.hasPermission("im_app_client_customer_getcustomer")) {
            getView().findViewById(R.id.rl_get_customer).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.line).setVisibility(View.GONE);
            getView().findViewById(R.id.rl_get_customer).setVisibility(View.GONE);
        }
        updateNewFriendBadge();
        getView().findViewById(R.id.rl_get_customer).setOnClickListener(this);
        getView().findViewById(R.id.rl_new_friend).setOnClickListener(this);
        getView().findViewById(R.id.ll_search).setOnClickListener(this);
        getView().findViewById(R.id.rl_group).setOnClickListener(this);
        // sp_need_update_contacts defaults to true, so until that flag is written false an open
        // runs syncFriends rather than loadFriends. Both take currentFriend, which may still be
        // null here.
        if (SpUtils.getDefaultPrefs().getBoolean("sp_need_update_contacts", true)) {
            presenter.syncFriends(this.currentFriend);
        } else {
            presenter.loadFriends(this.currentFriend);
        }
        RxBus.getInstance().observeWithLifecycle(this, FriendEvent.class).subscribe(new FriendEventSubscriber(this));
        RxBus.getInstance().observeWithLifecycle(this, NewFriendEvent.class).subscribe(new NewFriendEventSubscriber(this));
        RxBus.getInstance().observeWithLifecycle(this, TitleClickEvent.class).subscribe(new TitleClickSubscriber(this));
        // Page order matters: index 0 is the alphabetical list and index 1 the grouped list, which
        // setCurrentItem(1) selects at start.
        FragmentPagerItems pages = new FragmentPagerItems(getContext());
        pages.add(FragmentPagerItem.of("按首字母显示", FriendAZListFragment.class));
        pages.add(FragmentPagerItem.of("按分组显示", FriendGroupListFragment.class));
        this.pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        this.viewPager = getView().findViewById(R.id.viewPager);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The tab strip is attached only after the pager has its adapter.
        this.viewPagerTab.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(1);
    }

    /**
     * Needs getView() to be non-null; the red dot follows sp_new_friend, and only with the
     * newfriend permission.
     */
    public final void updateNewFriendBadge() {
        PermissionChecker instance = PermissionChecker.getInstance();
        if (instance.hasPermission("im_app_client_customer_newfriend")) {
            getView().findViewById(R.id.rl_new_friend).setVisibility(View.VISIBLE);
            if (SpUtils.getDefaultPrefs().getBoolean("sp_new_friend", false)) {
                getView().findViewById(R.id.view_oval).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.view_oval).setVisibility(View.GONE);
            }
        } else {
            getView().findViewById(R.id.rl_new_friend).setVisibility(View.GONE);
            getView().findViewById(R.id.view_oval).setVisibility(View.GONE);
        }
    }

    /**
     * Registered as the listener for four rows in initView and, through the binding class, for
     * tv_get_customer.
     */
    @Override // android.view.View.OnClickListener
    @OnClick(R.id.tv_get_customer)
    public void onClick(View view) {
        // ClickThrottle is keyed by view id, so taps are judged per row, and the whole switch is
        // skipped when a tap is rejected.
        if (!ClickThrottle.shouldThrottle(view.getId())) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.ll_search:
                    intent.setClass(getContext(), CustomerSearchActivity.class);
                    intent.putExtra("data", this.currentFriend);
                    startActivity(intent);
                    return;
                case R.id.rl_group:
                    intent.setClass(getContext(), GroupListActivity.class);
                    intent.putExtra("data", this.currentFriend);
                    startActivity(intent);
                    return;
                // Opening new friends also clears sp_new_friend and hides the red dot, matching
                // what updateNewFriendBadge shows on its next run.
                case R.id.rl_new_friend:
                    intent.setClass(getContext(), NewFriendActivity.class);
                    intent.putExtra("data", this.currentFriend);
                    startActivity(intent);
                    SpUtils.getDefaultPrefs().putBoolean("sp_new_friend", false);
                    getView().findViewById(R.id.view_oval).setVisibility(View.GONE);
                    return;
                // The row and the bound tv_get_customer button both open GetCustomerActivity,
                // without passing currentFriend.
                case R.id.rl_get_customer:
                case R.id.tv_get_customer:
                    intent.setClass(getContext(), GetCustomerActivity.class);
                    startActivity(intent);
                    return;
                default:
                    return;
            }
        }
    }

    // 供外部回调类访问
    public static BasePresenter presenterOf(FriendFragment fragment) {
        return fragment.presenter;
    }

    public static FriendBean getCurrentFriend(FriendFragment fragment) {
        return fragment.currentFriend;
    }

    public static BasePresenter getPresenter(FriendFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Re-reads the permission and the sp_new_friend flag; callable only while the fragment has a
     * view.
     */
    public static void refreshNewFriendBadge(FriendFragment fragment) {
        fragment.updateNewFriendBadge();
    }

    public static BasePresenter fetchPresenter(FriendFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stores the new account and returns it, so a caller can assign and use it in one expression;
     * setCurrent does the same without a return value.
     */
    public static FriendBean setCurrentFriend(FriendFragment fragment, FriendBean friendBean) {
        fragment.currentFriend = friendBean;
        return friendBean;
    }

    public static FriendBean getCurrent(FriendFragment fragment) {
        return fragment.currentFriend;
    }

    public static void setCurrent(FriendFragment fragment, FriendBean friendBean) {
        fragment.currentFriend = friendBean;
    }

    public static FriendListPresenter getFriendListPresenter(FriendFragment fragment) {
        return fragment.presenter;
    }

    public static FriendListPresenter getPresenterBox(FriendFragment fragment) {
        return fragment.presenter;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
