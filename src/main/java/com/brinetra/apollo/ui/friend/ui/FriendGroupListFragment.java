/*
 * Shows friends grouped in an ExpandableItemAdapter list with a loading view. showRelatedFriends
 * wraps the list in a GroupListCallable inside an Observable and passes it through the lifecycle
 * transformer. FriendGroupListCallback, which gets this fragment and can reach adapter and
 * presenter through the static accessors, then takes the result. initView must run before results
 * arrive, since it creates the adapter, and views are found through a per-id cache that
 * onDestroyView empties.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.listener.FriendGroupListCallback;
import app.friend.listener.GroupListCallable;
import app.friend.presenter.FriendListPresenter;
import app.friend.view.FriendSelectView;
import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.adapter.ExpandableItemAdapter;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：所有组
 */
public final class FriendGroupListFragment extends BMVPFragment<FriendListPresenter>
        implements FriendSelectView {
    public HashMap viewCache;
    public ExpandableItemAdapter adapter;

    /**
     * Returns null while there is no fragment view. Each found id is cached, but a null result is
     * searched again next time.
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
        return R.layout.fragment_friend_group_list;
    }

    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void showRelatedFriends(FriendBean friendBean, List<FriendBean> list) {
        Observable.fromCallable(new GroupListCallable(this, list)).compose(SchedulerTransformers.bindToLifecycle(this)).subscribe(new FriendGroupListCallback(this));
        // Loading is hidden as soon as the list arrives, before the grouping result is emitted.
        findCachedViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    @Override
    public void showSearchError(String str) {
        // An error only hides loading; the adapter keeps whatever it showed.
        findCachedViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Loading stays shown until a result or error arrives.
        findCachedViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new ExpandableItemAdapter();
        recyclerView.setAdapter(this.adapter);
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
        // Emptied after super.onDestroyView so a recreated view hierarchy is not served views from
        // the old one.
        clearViewCache();
    }

    // 供外部回调类访问
    public static final ExpandableItemAdapter getAdapter(FriendGroupListFragment fragment) {
        return fragment.adapter;
    }

    public static final FriendListPresenter getPresenter(FriendGroupListFragment fragment) {
        return fragment.presenter;
    }
}
