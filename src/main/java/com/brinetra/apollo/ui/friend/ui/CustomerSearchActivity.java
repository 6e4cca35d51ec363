/*
 * Searches with the trimmed query and the FriendBean passed in the "data" extra by calling
 * loadChooiceList. A search starts from the keyboard's search action, from text changes routed
 * through a handler-driven watcher, or from the adapter's load-more callback. Results come back in
 * showChoices and fill a CustomerSearchAdapter. Tapping a row opens ChatActivity as chat type 1
 * for a friend row or type 2 for a room row. Static accessors let other classes read the adapter,
 * friend and l from an instance, and onDestroy clears the handler's pending work.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.friend.presenter.ChooiceListPresenter;
import app.friend.listener.CustomerSearchRunnable;
import app.friend.view.ChoiceView;
import app.ui.loadmore.CustomLoadMoreView;
import app.storage.throttle.ClickThrottle;
import app.util.TextWatcherFactory;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.adapter.CustomerSearchAdapter;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchActivity extends BMVPActivity<ChooiceListPresenter> implements ChoiceView {
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.rv_search)
    public RecyclerView mRvSearch;
    public CustomerSearchAdapter searchAdapter;
    public FriendBean friend;
    public Handler mHandler;

    /**
     * These static getters give classes outside the activity access to its state without touching
     * the fields directly.
     */
    public static CustomerSearchAdapter getSearchAdapter(CustomerSearchActivity activity) {
        return activity.searchAdapter;
    }

    public static FriendBean getFriend(CustomerSearchActivity activity) {
        return activity.friend;
    }

    public static BasePresenter getPresenter(CustomerSearchActivity activity) {
        return activity.l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public ChooiceListPresenter createPresenter() {
        return new ChooiceListPresenter(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The handler must exist before the text watcher is built on it. onDestroy empties its
        // queue.
        mHandler = new Handler();
        setStatusBarColor(R.color.color_f2f2f2);
        // friend may be null if the extra is absent; it is passed to every loadChooiceList call
        // unchanged.
        friend = getIntent().getParcelableExtra("data");
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // 收起软键盘并执行搜索
                    InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService (Context. INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the focused view's window token before the
                    // query is sent.
                    imm.hideSoftInputFromWindow(CustomerSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    l.loadChooiceList(mEtSearch.getText().toString().trim(), friend);
                    // Returning true consumes the search action. Every other action returns false
                    // and keeps its default handling.
                    return true;
                default:
                    return false;
            }
        });
        // The watcher receives the handler, a CustomerSearchRunnable bound to this activity, and
        // the value 500.
        mEtSearch.addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler,new CustomerSearchRunnable(this),500));
        initRecyclerView();
    }


    public final void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvSearch.setLayoutManager(layoutManager);
        searchAdapter = new CustomerSearchAdapter(new ArrayList<>());
        searchAdapter.setLoadMoreView(new CustomLoadMoreView());
        searchAdapter.setEnableLoadMore(true);
        searchAdapter.setOnLoadMoreListener(() -> {
            // A reload happens only when the adapter holds more than one item. With 1 item, 1 - 1
            // = 0 is not greater than 0, so nothing is requested.
            if (searchAdapter.getData().size() - 1 > 0) {
                // The same query is sent again, and showChoices replaces the adapter's data
                // through setNewData rather than appending.
                l.loadChooiceList(mEtSearch.getText().toString().trim(), friend);
            }

        }, mRvSearch);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's payload must be a FriendBean when its type is 1 and a ChatRoomBean for any
            // other type, because the casts below depend on it.
            if (searchAdapter.getItem(position).getType() == 1){
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("to_target", ((FriendBean) searchAdapter.getItem(position).getItem()).getFriendsId());
                intent.putExtra("from_user", ((FriendBean) searchAdapter.getItem(position).getItem()).getPersonalId());
                intent.putExtra("chat_type", 1);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, ChatActivity.class);
                // For rooms the chat target is the clusterId rather than a friend id, while
                // from_user is still the payload's personalId.
                intent.putExtra("to_target", ((ChatRoomBean) searchAdapter.getItem(position).getItem()).getClusterId());
                intent.putExtra("from_user", ((ChatRoomBean) searchAdapter.getItem(position).getItem()).getPersonalId());
                intent.putExtra("chat_type", 2);
                startActivity(intent);
            }
        });
        mRvSearch.setAdapter(searchAdapter);
    }

    @Override
    public void showChoices(List<ChooiceBean> choooices) {
        if (choooices == null || choooices.isEmpty()) {
            // An empty or null result only switches the loading view to its empty state; the
            // adapter keeps whatever data it had.
            loadingView.showEmpty("未搜索到相关结果", R.mipmap.search_empty);
        } else {
            searchAdapter.setNewData(choooices);
            // This closes the current load-more round and re-enables load-more for the new result
            // set.
            searchAdapter.loadMoreEnd(false);
            searchAdapter.setEnableLoadMore(true);
            loadingView.showContent();
        }
    }

    @Override
    public void showChoiceError(String error) {
        ToastUtils.showToast(this, error);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        // Repeated taps on the same view id within the throttle window are dropped.
        if(ClickThrottle.shouldThrottle(v.getId())){
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any text-change search still queued on the handler is discarded, so it cannot run after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
