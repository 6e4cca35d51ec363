/*
 * Loads the quick-reply groups for the "type" argument through the presenter while a loading view
 * is shown. A non-empty result builds one vertical side tab and one QuickReplyListFragment per
 * group. The tabs and pages are linked through a NavigationController and a ViewPager. An error
 * shows a retry prompt, and an empty list shows an empty-state message. Arguments must be present
 * before initView runs, or it throws.
 */
package com.brinetra.apollo.ui.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.messenger.main.ui.chat.presenter.QuickReplyGroupPresenter;
import app.message.callback.QuickReplyRetryClickListener;
import app.chat.view.QuickReplyGroupView;
import app.chat.widget.QuickReplyGroupItemView;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.QuickReplyGroupBean;
import com.brinetra.apollo.ui.main.adapter.MyViewPagerAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * 快捷回复列表页
 */
public final class QuickReplyFragment extends BMVPFragment<QuickReplyGroupPresenter> implements QuickReplyGroupView {
    public static final Companion Companion = new Companion();
    /**
     * Null when the view did not exist at initView time, so every use below checks it first.
     */
    public LoadingView loadingView;
    /**
     * Read from "enable_select", which is false when absent. Each per-group list fragment receives
     * this value.
     */
    public boolean enableSelect;
    public NavigationController tabNavigator;
    public HashMap cachedViews;
    /**
     * Placed in the layout_fragment container by initView. It is separate from the per-group
     * fragments built in showGroups.
     */
    public QuickReplyListFragment listFragment = new QuickReplyListFragment();

    /**
     * Static accessors that give code outside this class the loading view and the presenter.
     */
    public static final LoadingView getLoadingView(QuickReplyFragment fragment) {
        return fragment.loadingView;
    }

    public static final QuickReplyGroupPresenter getPresenter(QuickReplyFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public QuickReplyGroupPresenter createPresenter() {
        return new QuickReplyGroupPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_reply;
    }


    @Override
    public void initView() {
        View view = getView();
        // getView may return null here. Then no loading view is kept, and the loading, error and
        // empty states are all skipped.
        this.loadingView = view != null ? (LoadingView) view.findViewById(R.id.loading) : null;
        Bundle arguments = this.getArguments();
        // Missing arguments end in a NullPointerException before any loading starts.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.enableSelect = arguments.getBoolean("enable_select");
        LoadingView loading = this.loadingView;
        if (loading != null) {
            loading.showLoading("加载中...", R.mipmap.common_empty_img);
        }

        QuickReplyGroupPresenter presenter = this.presenter;
        Bundle args = this.getArguments();
        if (args == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // QuickReplyActivity supplies 1, 4 or 2 here. Without a "type" key, getInt yields 0.
        presenter.loadQuickReplyGroups(args.getInt("type"));
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.layout_fragment, listFragment);
        transaction.commit();
    }


    @Override
    public void showGroupResult(int what, String text) {
        if (this.loadingView != null) {
            this.loadingView.showError(text, R.mipmap.common_empty_img, new QuickReplyRetryClickListener(this));
        }
    }


    @Override
    public void showGroups(List<? extends QuickReplyGroupBean> t) {
        View view = this.getView();
        PageNavigationView tabView;
        if (view != null) {
            tabView = (PageNavigationView) view.findViewById(R.id.tab);
        } else {
            tabView = null;
        }

        // Without a tab view there is no builder, and no side tabs are added.
        PageNavigationView.CustomBuilder navigationBuilder = tabView != null ? tabView.custom() : null;
        // An empty list stops here before any pager setup, leaving tabNavigator and the pager
        // untouched.
        if (t.isEmpty()) {
            if (this.loadingView != null) {
                this.loadingView.showEmpty("暂无快捷回复，请到后台添加", R.mipmap.common_empty_img);
            }
            return;
        }
        if (this.loadingView != null) {
            this.loadingView.showContent();
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        // Tabs and fragments are appended in list order, so tab i and page i refer to the same
        // group. Each query starts with an empty string for its second argument.
        for (QuickReplyGroupBean item : t) {
            if (navigationBuilder != null) {
                Context context = this.getContext();
                navigationBuilder.addItem(new QuickReplyGroupItemView(context, item));
            }
            QuickReplyListFragment fragment = new QuickReplyListFragment();
            fragment.setQuery(item.getGroupId(), "", this.enableSelect);
            fragments.add(fragment);
        }

        NavigationController controller;
        if (navigationBuilder != null) {
            // Vertical layout is switched on before build, so the navigator is created in that
            // mode.
            navigationBuilder.enableVerticalLayout();
            controller = navigationBuilder != null ? navigationBuilder.build() : null;
        } else {
            controller = null;
        }

        this.tabNavigator = controller;
        View rootView = this.getView();
        ViewPager pager;
        if (rootView != null) {
            pager = (ViewPager) rootView.findViewById(R.id.viewPager);
        } else {
            pager = null;
        }
        if (pager != null) {
            // With, say, five groups, being on page 0 keeps pages 1 to 3 alive and recreates page
            // 4 only on demand.
            pager.setOffscreenPageLimit(3);
        }
        if (pager != null) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            NavigationController navigator = this.tabNavigator;
            // The adapter's page count comes from the navigator's item count, which equals the
            // group count. A layout with a pager but no tab view therefore throws here.
            if (navigator == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int itemCount = navigator.getItemCount();
            pager.setAdapter(new MyViewPagerAdapter(childFragmentManager, itemCount, fragments));
        }
        if (pager != null) {
            NavigationController navigator = this.tabNavigator;
            if (navigator != null) {
                // Links tab selection and paging so that choosing either one moves the other.
                navigator.setupWithViewPager(pager);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view map once the view hierarchy is gone. A map that was never created is
        // left as null.
        this.clearCachedViews();
    }

    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
