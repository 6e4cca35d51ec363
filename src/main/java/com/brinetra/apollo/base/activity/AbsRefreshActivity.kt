/*
 * Base screen for a paged list with pull-to-refresh and load-more. initViews finds the swipe
 * layout and recycler view, builds the loading view, calls setupAdapter and then reload.
 * Subclasses supply the adapter, recycler setup, loading type and page loading. The loading view
 * doubles as the adapter's empty view. page holds the page number that reload resets to 1 before
 * calling loadPage.
 */
package com.brinetra.apollo.base.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.activity.ListLoadMoreListener
import app.base.activity.ListRefreshListener
import app.base.presenter.AbstractPresenter
import app.base.view.PageView
import app.chat.widget2.NLoadingView
import app.ui.loadmore.CustomLoadMoreView
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.widget.LoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

/**
 * 拥有自带下拉刷新、列表加载更多的页面
 * [getPage] 当前页码
 */
abstract class AbsRefreshActivity<P : AbstractPresenter<V, D>, V : PageView<D>, D : Any> : BMVPActivity<P>(), PageView<D> {

    /**
     * 下拉刷新
     */
    private var swipeLayout: SwipeRefreshLayout? = null
    /**
     * 列表视图
     */
    private var recyclerView: RecyclerView? = null
    /**
     * 列表适配器
     */
    private var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    /**
     * “加载中”视图
     */
    private var loadingView: View? = null

    private var page: Int = 1

    fun getPage(): Int {
        return page
    }

    /**
     * 加载第一页
     */
    fun reload() {
        page = 1
        // Load-more is switched off while the first page loads, so the adapter does not request a
        // further page during the reload. The adapter must already exist, which initViews ensures
        // by calling setupAdapter first.
        adapter!!.setEnableLoadMore(false)
        loadPage(page)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("")
        swipeLayout = findViewById(R.id.swipe_layout)
        recyclerView = findViewById(R.id.recycler_view)
        // 下拉刷新
        swipeLayout?.setOnRefreshListener(ListRefreshListener(this))
        // 加载中
        loadingView = createLoadingView()
        // createLoadingView overrides must return an NLoadingView or a LoadingView, since this
        // branch casts to one of the two.
        if (loadingView is NLoadingView) {
            (loadingView as NLoadingView).showEmpty(this.getLoadingType())
        } else {
            (loadingView as LoadingView).showLoading( "加载中", this.getLoadingType())
        }
        setupAdapter()
        // 加载第一页
        reload()
    }

    /**
     * @return 重写此方法提供自定义LoadingView
     */
    open fun createLoadingView(): View {
        return NLoadingView(this)
    }

    abstract fun getLoadingType(): Int

    /**
     * 设置RecyclerView 和 Adapter
     */
    fun setupAdapter() {
        // 设置适配器
        adapter = createAdapter()
        // The subclass sees the adapter before it is attached to the list. setupRecyclerView needs
        // recycler_view in the layout, or the non-null assertion throws.
        bindAdapter(adapter!!)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        setupRecyclerView(recyclerView!!)
        recyclerView?.adapter = adapter
        // 加载中视图作为列表的空视图
        adapter!!.emptyView = loadingView
        // 设置加载更多
        adapter!!.setLoadMoreView(CustomLoadMoreView())
        adapter!!.setOnLoadMoreListener(ListLoadMoreListener(this), recyclerView)
    }

    abstract fun setupRecyclerView(recyclerView: RecyclerView)

    /**
     * 由子类绑定自定义适配器
     */
    abstract fun bindAdapter(adapter: BaseQuickAdapter<D, BaseViewHolder>)

    /**
     * 加载指定页的数据
     */
    abstract fun loadPage(page: Int)

    /**
     * 创建适配器并返回
     */
    abstract fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder>

}
