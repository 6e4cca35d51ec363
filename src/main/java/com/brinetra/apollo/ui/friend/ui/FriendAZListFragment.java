/*
 * Shows friends as one alphabetical RecyclerView list with a letter side bar, a loading view and a
 * footer made of a divider line and a text view. initView must run first, since it builds the
 * adapter, footer and layout manager that the callbacks use. showRelatedFriends sorts the incoming
 * list through SortFriendsTask inside an Observable and hands the outcome to FriendListCallback.
 * Listener classes reach adapter, footerTextView and presenter through the static accessors, and
 * views are found through a per-id cache that onDestroyView empties.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.listener.FriendItemClickListener;
import app.friend.listener.FriendListCallback;
import app.friend.listener.SideBarLetterListener;
import app.friend.listener.SortFriendsTask;
import app.friend.presenter.FriendListPresenter;
import app.friend.view.FriendSelectView;
import app.net.schedule.SchedulerTransformers;

import app.ext.ui.util.DisplayUtils;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.adapter.FriendAdapter;
import com.brinetra.apollo.widget.search.SideBar;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：按首字母排列的好友列表
 */
public final class FriendAZListFragment extends BMVPFragment<FriendListPresenter>
        implements FriendSelectView {
    public HashMap viewCache;
    public FriendAdapter adapter;
    public TextView footerTextView;

    /**
     * Returns null while the fragment has no view. Otherwise it looks the id up once and caches
     * it, except that a null result is searched again next time.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_az_list;
    }

    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void showRelatedFriends(FriendBean friendBean, List<FriendBean> list) {
        // The sort is deferred into Observable.fromCallable and passed through
        // SchedulerTransformers.bindToLifecycle(this) before FriendListCallback, which also gets
        // the original list, receives the result.
        Observable.fromCallable(new SortFriendsTask(this, list)).compose(SchedulerTransformers.bindToLifecycle(this)).subscribe(new FriendListCallback(this, list));
        // The loading view is hidden right away, without waiting for the sort to emit.
        findCachedViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    @Override
    public void showSearchError(String str) {
        // An error only ends the loading state; the list content is left as it is.
        findCachedViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        findCachedViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
        ((SideBar) findCachedViewById(R.id.side_bar)).setTextView((TextView) findCachedViewById(R.id.dialog));
        this.adapter = new FriendAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_friend);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SideBar) findCachedViewById(R.id.side_bar)).setOnTouchingLetterChangedListener(new SideBarLetterListener(this, linearLayoutManager));
        if (this.adapter != null) {
            this.adapter.setOnItemChildClickListener(new FriendItemClickListener(this));
        }
        recyclerView.setAdapter(this.adapter);
        this.footerTextView = new TextView(getContext());
        footerTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerTextView.setGravity(Gravity.CENTER);
        footerTextView.setTextColor(getResources().getColor(R.color.color_999999));
        // setPadding takes raw pixels, not dp, so the gap around the footer text varies with
        // screen density.
        footerTextView.setPadding(0, 40, 0, 40);
        View view = new View(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_d9d9d9));
        // 0.5dp is converted to pixels by DisplayUtils.dip2px to size a hairline divider.
        int dividerHeight = DisplayUtils.dip2px(getContext(), 0.5f);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
        // Footers are added in order, so the divider row sits above footerTextView at the end of
        // the list.
        this.adapter.addFooterView(view);
        this.adapter.addFooterView(this.footerTextView);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops views of the destroyed hierarchy, so a
        // recreated view is searched afresh instead of being served stale instances.
        clearViewCache();
    }

    // 供外部回调类访问
    public static final FriendAdapter getAdapter(FriendAZListFragment fragment) {
        return fragment.adapter;
    }

    public static final TextView getFooterTextView(FriendAZListFragment fragment) {
        return fragment.footerTextView;
    }

    public static final FriendListPresenter getPresenter(FriendAZListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Instance entry point to the same cache, for callers that hold the fragment object.
     */
    public View findViewCached(int id) {
        return findCachedViewById(id);
    }
}
