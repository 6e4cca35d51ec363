/*
 * Shows the list of pending friend requests and reports the outcome of accepting one. initView
 * sets up the list with a LoadingView as its empty view and asks the presenter for the requests.
 * The NewFriendView callbacks then replace the adapter data and switch that empty view to an error
 * or an empty state. After an accept, showNewFriendRequest waits three seconds before it hands the
 * result to AcceptFriendObserver. When showNewFriendRequests receives a wechat id, it scans the
 * returned list to decide which toast to show. Static getters give the listener classes access to
 * the presenter, the adapter and the empty view.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.schedule.SchedulerTransformers;
import app.friend.presenter.NewFriendPresenter;
import app.friend.listener.NewFriendPassListener;
import app.friend.listener.AcceptFriendObserver;
import app.friend.listener.NewFriendRefreshListener;
import app.friend.listener.NewFriendRetryListener;
import app.friend.view.NewFriendView;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.NewFriendBean;
import com.brinetra.apollo.ui.friend.adapter.NewFriendAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 好友请求的页面
 */
public final class NewFriendActivity extends BMVPActivity<NewFriendPresenter> implements NewFriendView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public int getTitleRes() {
        return R.string.new_friend;
    }

    public NewFriendAdapter friendAdapter;
    public LoadingView emptyStateView;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initToolbar("");

        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty view starts in its loading state, so the list shows the loading message until
        // the first callback changes it.
        emptyStateView = new LoadingView(this);
        emptyStateView.showLoading("加载中", R.mipmap.wuhuihua);

        friendAdapter = new NewFriendAdapter();
        friendAdapter.setEmptyView(emptyStateView);
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setAdapter(friendAdapter);
        // The first load names no particular request: the id is 0 and both strings are null.
        presenter.loadNewFriends(0L,null,null);

        //为列表项中的按钮添加点击监听
        friendAdapter.setOnItemChildClickListener(new NewFriendPassListener(this));
    }


    @Override
    public NewFriendPresenter createPresenter() {
        return new NewFriendPresenter(this);
    }

    /**
     * The list is cleared so that the adapter falls back to the empty view, which now shows the
     * message and a refresh action. The null checks cover a callback that arrives before initView
     * has run.
     */
    @Override
    public void onNewFriendError(int error, @NotNull String msg) {
        if (emptyStateView != null) {
            emptyStateView.showError(msg, R.mipmap.wuhuihua, new NewFriendRefreshListener(this));
        }
        if (friendAdapter != null) {
            friendAdapter.replaceData(new ArrayList<NewFriendBean>());
        }
        dismissLoading();
    }

    @Override
    public void onNewFriendFailure(int personalId, @NotNull String result) {
        ToastUtils.showToast(this, result);
    }

    // 延迟三秒后再处理应答结果
    @Override
    public void showNewFriendRequest(long personalId, @NotNull String wechatId, @NotNull String result) {
        // The timer emits once after three seconds. The transformer named ioToMainThread is
        // applied so that the observer is handed the emission through it before it shows anything.
        Observable.timer(3, TimeUnit.SECONDS).compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new AcceptFriendObserver(this,personalId,wechatId,result));
    }

    @Override
    public void showNewFriendRequests(long personalId, @Nullable String wechatId, @NotNull String result, @NotNull List<? extends NewFriendBean> requests) {
        if (emptyStateView != null) {
            // The empty state is set before the data is replaced, so an empty requests list shows
            // this message with a retry action straight away.
            emptyStateView.showEmpty("暂无新的待通过用户", R.mipmap.wuhuihua, new NewFriendRetryListener(this));
        }
        if (friendAdapter != null) {
            friendAdapter.replaceData(requests);
        }
        dismissLoading();
        // A null wechat id marks a plain load: the list is filled and no result toast appears.
        if (wechatId != null) {
            // Counts the entries that match this operation. If two entries match personalId and
            // wechatId with status 2, the result toast is shown twice.
            int found = 0;
            for (NewFriendBean request : requests) {
                // 只对本次操作的请求且状态为 2 时提示结果
                if (request.getPersonalId() == personalId
                        && wechatId.equals(request.getFromWechatId())
                        && request.getAgreeStatus() == 2) {
                    found++;
                    ToastUtils.showToast(this, (String) result);

                }
            }
            // When no entry for this request has reached status 2, a retry hint is shown instead
            // of the result.
            if (found == 0) {
                ToastUtils.showToast(this, "指令可能失效，请重试");
            }
        }
    }

    /**
     * A raw map from view id to View that is created on first use.
     */
    public HashMap _$_findViewCache;

    /**
     * Calls findViewById at most once per id while that call finds the view. A null result is
     * stored too, but the null check means the lookup runs again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // 供外部回调类访问
    public static NewFriendPresenter getMvpPresenter(NewFriendActivity activity) {
        return activity.presenter;
    }

    public static NewFriendAdapter getFriendAdapter(NewFriendActivity activity) {
        return activity.friendAdapter;
    }

    public static LoadingView getEmptyStateView(NewFriendActivity activity) {
        return activity.emptyStateView;
    }
}
