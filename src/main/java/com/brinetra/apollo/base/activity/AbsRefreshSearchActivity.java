/*
 * Base activity that adds a search panel, with its own list and page counter, on top of the
 * inherited refresh screen. initViews looks up the search layout, input and list by id and asks
 * the subclass for the list adapter through createAdapter2. It then wires an empty-state view, a
 * load-more listener, a custom load-more footer, an editor-action listener and a delayed text
 * watcher. Each of those listener helpers is built with this activity. page2 is the counter that
 * loadMorePage and the static getPage and setPage read and write.
 */
package com.brinetra.apollo.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.SearchActivityDelayedSearch;
import app.base.activity.SearchActivityEditorActionListener;
import app.base.activity.SearchActivityLoadMoreListener;
import app.base.presenter.AbstractPresenter;
import app.base.view.SimplePageView;
import app.util.TextWatcherFactory;
import app.chat.widget2.NLoadingView;
import app.ui.loadmore.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下拉刷新基类
 */
public abstract class AbsRefreshSearchActivity<P extends AbstractPresenter<V, D>, V extends SimplePageView<D>, D> extends AbsRefreshActivity<P, V, D> implements SimplePageView<D> {
    public NLoadingView emptyView;
    /**
     * Never initialized, so it starts at 0; loadMorePage pre-increments it, so the first call
     * returns 1, then 2.
     */
    public int page2;

    public LinearLayout searchLayout;
    public EditText searchInput;

    public RecyclerView recyclerView2;
    public BaseQuickAdapter<D, BaseViewHolder> adapter2;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity; the search text watcher shares it.
     */
    public final Handler mHandler = new Handler();


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs first so the inherited views are ready before the search views are looked up.
        super.initViews(savedInstanceState);


        searchLayout = findViewById(R.id.ll_search);
        searchInput = findViewById(R.id.et_search);

        recyclerView2 = findViewById(R.id.search_recycler_view);
        adapter2 = createAdapter2();

        // The search list is optional in the layout: without R.id.search_recycler_view both the
        // layout manager step and the adapter step are skipped.
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter2);
        }


        emptyView = new NLoadingView(this);
        BaseQuickAdapter<D, BaseViewHolder> adapter = adapter2;
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }


        BaseQuickAdapter<D, BaseViewHolder> adapter3 = adapter2;
        // Unlike the empty-view step, a null adapter fails here with a NullPointerException, so
        // createAdapter2 must return a non-null adapter.
        if (adapter3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        adapter3.setOnLoadMoreListener(new SearchActivityLoadMoreListener(this), recyclerView2);

        BaseQuickAdapter<D, BaseViewHolder> adapter4 = adapter2;
        if (adapter4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter4.setLoadMoreView(new CustomLoadMoreView());

        EditText editText = searchInput;
        // The input is optional; without R.id.et_search neither the editor-action listener nor the
        // text watcher is attached.
        if (editText != null) {
            editText.setOnEditorActionListener(new SearchActivityEditorActionListener(this));
        }
        EditText editText2 = searchInput;
        if (editText2 != null) {
            editText2.addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler, new SearchActivityDelayedSearch(this), 500L));
        }
    }

    public final EditText getSearchInput() {
        return searchInput;
    }

    public final BaseQuickAdapter<D, BaseViewHolder> getAdapter() {
        return adapter2;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView2;
    }

    /**
     * Static accessors that take the instance as an argument, giving code outside the class read
     * and write access to page2.
     */
    public static final int getPage(AbsRefreshSearchActivity<?, ?, ?> absRefreshSearchActivity) {
        return absRefreshSearchActivity.page2;
    }

    public static final void setPage(AbsRefreshSearchActivity<?, ?, ?> absRefreshSearchActivity, int i) {
        absRefreshSearchActivity.page2 = i;
    }

    /**
     * Called once per initViews; the result is stored in adapter2 and must not be null.
     */
    public abstract BaseQuickAdapter<D, BaseViewHolder> createAdapter2();


    /**
     * Advances the search page counter and returns the page to load next.
     */
    public int loadMorePage() {
        return ++page2;
    }

    public abstract void onSearch(int i, String str);
}
