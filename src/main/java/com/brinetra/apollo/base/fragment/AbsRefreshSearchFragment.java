/*
 * Fragment base that adds a search panel, with its own list, adapter and page counter, on top of
 * the inherited refresh fragment. onViewCreated runs the inherited setup and then looks up the
 * search layout, input and list in the given view. It asks the subclass for the adapter through
 * createAdapter3 and wires an empty-state view, a load-more listener and footer, an editor-action
 * listener and a delayed text watcher, each listener helper built with this fragment. page3 is the
 * counter that loadMorePage and the static getPage and setPage share, and cache2 is emptied on
 * every view destruction.
 */
package com.brinetra.apollo.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.SearchFragmentDelayedSearch;
import app.base.fragment.SearchFragmentEditorActionListener;
import app.base.fragment.SearchFragmentLoadMoreListener;
import app.base.presenter.AbstractPresenter;
import app.base.view.SimplePageView;
import app.util.TextWatcherFactory;
import app.chat.widget2.NLoadingView;
import app.ui.loadmore.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment 下拉刷新基类
 */
public abstract class AbsRefreshSearchFragment<P extends AbstractPresenter<V, D>, V extends SimplePageView<D>, D> extends AbsRefreshFragment<P, V, D> implements SimplePageView<D> {

    public NLoadingView emptyView;
    /**
     * Never initialized, so it starts at 0; loadMorePage pre-increments it, so from 0 it returns
     * 1.
     */
    public int page3;

    public LinearLayout searchLayout;
    public EditText searchInput;

    public RecyclerView recyclerView3;
    public BaseQuickAdapter<D, BaseViewHolder> adapter3;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the text watcher shares it.
     */
    public final Handler handler = new Handler();

    public HashMap cache2;

    /**
     * Static accessors that take the instance as an argument, giving code outside the class read
     * and write access to page3.
     */
    public static final int getPage(AbsRefreshSearchFragment<?, ?, ?> absRefreshSearchFragment) {
        return absRefreshSearchFragment.page3;
    }

    public static final void setPage(AbsRefreshSearchFragment<?, ?, ?> absRefreshSearchFragment, int i) {
        absRefreshSearchFragment.page3 = i;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Runs first so the inherited view setup is done before the search views are looked up.
        super.onViewCreated(view, savedInstanceState);


        searchLayout = view.findViewById(R.id.ll_search);
        searchInput = view.findViewById(R.id.et_search);

        recyclerView3 = view.findViewById(R.id.search_recycler_view);
        adapter3 = createAdapter3();

        // The search list is optional in the layout: without R.id.search_recycler_view the layout
        // manager and adapter steps are skipped.
        if (recyclerView3 != null) {
            Context context = getContext();
            recyclerView3.setLayoutManager(new LinearLayoutManager(context));
        }
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter3);
        }
        //默认设置空布局
        Context context = getContext();
        // Fails with a NullPointerException when the fragment has no context, since the empty view
        // needs one.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        emptyView = new NLoadingView(context);
        BaseQuickAdapter<D, BaseViewHolder> adapter = adapter3;
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }

        // The local shadows the field of the same name, so the initializer must read the field
        // through this.
        BaseQuickAdapter<D, BaseViewHolder> adapter3 = this.adapter3;
        // A null adapter fails here, so createAdapter3 must return a non-null adapter.
        if (adapter3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        adapter3.setOnLoadMoreListener(new SearchFragmentLoadMoreListener(this), recyclerView3);

        BaseQuickAdapter<D, BaseViewHolder> adapter4 = this.adapter3;
        if (adapter4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter4.setLoadMoreView(new CustomLoadMoreView());

        EditText editText = searchInput;
        // The input is optional; without R.id.et_search neither the editor-action listener nor the
        // text watcher is attached.
        if (editText != null) {
            editText.setOnEditorActionListener(new SearchFragmentEditorActionListener(this));
        }
        EditText editText2 = searchInput;
        if (editText2 != null) {
            editText2.addTextChangedListener(TextWatcherFactory.createTextWatcher(handler, new SearchFragmentDelayedSearch(this), 500L));
        }
    }

    public final EditText getSearchInput() {
        return searchInput;
    }

    public final BaseQuickAdapter<D, BaseViewHolder> getAdapter2() {
        return adapter3;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView3;
    }


    /**
     * Overrides the inherited clearCache, so any call to clearCache on this fragment, including
     * from superclass code, empties cache2.
     */
    @Override
    public void clearCache() {
        HashMap hashMap = cache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    /**
     * Advances the search page counter and returns the page to load next.
     */
    public int loadMorePage() {
        return ++page3;
    }

    public abstract void onSearch(int i, String str);


    /**
     * Called once per onViewCreated; the result becomes adapter3 and must not be null.
     */
    public abstract BaseQuickAdapter<D, BaseViewHolder> createAdapter3();


    @Override
    public void onDestroyView() {
        // The superclass runs first, then cache2 is emptied, so it is empty each time the view is
        // torn down.
        super.onDestroyView();
        clearCache();
    }

}
