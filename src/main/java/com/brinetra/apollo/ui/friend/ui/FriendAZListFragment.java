package com.brinetra.apollo.ui.friend.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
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
     * Unlike the activity version, this returns null without caching when the fragment has no view
     * yet, so callers before onCreateView or after onDestroyView get null.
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
        // Sorting runs through SortFriendsTask, and its result goes to FriendListCallback, bound
        // to this fragment's lifecycle. The loading view is hidden right away, before the sort
        // finishes.
        Observable.fromCallable(new SortFriendsTask(this, list)).compose(SchedulerTransformers.bindToLifecycle(this)).subscribe(new FriendListCallback(this, list));
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.ll_loading);
        linearLayout.setVisibility(8);
    }

    @Override
    public void showSearchError(String str) {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.ll_loading);
        linearLayout.setVisibility(8);
    }

    @Override
    public void initView() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.ll_loading);
        // The loading view stays visible until showRelatedFriends or showSearchError hides it.
        linearLayout.setVisibility(0);
        ((SideBar) findCachedViewById(R.id.side_bar)).setTextView((TextView) findCachedViewById(R.id.dialog));
        this.adapter = new FriendAdapter();
        Context context = getContext();
        // Orientation 1 is vertical, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_friend);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SideBar) findCachedViewById(R.id.side_bar)).setOnTouchingLetterChangedListener(new SideBarLetterListener(this, linearLayoutManager));
        FriendAdapter friendAdapter = this.adapter;
        // The adapter was created just above, so this check always passes here.
        if (friendAdapter != null) {
            friendAdapter.setOnItemChildClickListener(new FriendItemClickListener(this));
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rv_friend);
        recyclerView2.setAdapter(this.adapter);
        Context context2 = getContext();
        this.footerTextView = new TextView(context2);
        TextView textView = this.footerTextView;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Gravity 17 below is CENTER.
        textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        TextView textView2 = this.footerTextView;
        textView2.setGravity(17);
        TextView textView3 = this.footerTextView;
        textView3.setTextColor(getResources().getColor(R.color.color_999999));
        TextView textView4 = this.footerTextView;
        // This padding is in raw pixels, not dp, unlike the divider height.
        textView4.setPadding(0, 40, 0, 40);
        Context context3 = getContext();
        View view = new View(context3);
        Context context4 = getContext();
        view.setBackgroundColor(ContextCompat.getColor(context4, R.color.color_d9d9d9));
        Context context5 = getContext();
        // A 0.5dp divider, for example 1px at density 2.0 if dip2px rounds the way its name
        // suggests.
        int dividerHeight = DisplayUtils.dip2px(context5, 0.5f);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, dividerHeight));
        FriendAdapter friendAdapter2 = this.adapter;
        // Footer order matters: the divider is added first so it sits above the footer text.
        friendAdapter2.addFooterView(view);
        FriendAdapter friendAdapter3 = this.adapter;
        friendAdapter3.addFooterView(this.footerTextView);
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
        // Cached views belong to the destroyed view tree; clearing stops a recreated view from
        // getting stale references.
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

    public View findViewCached(int id) {
        return findCachedViewById(id);
    }
}
