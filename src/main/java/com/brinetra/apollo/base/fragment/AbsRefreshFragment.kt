/*
 * Fragment version of the refreshing list screen, started lazily: onLazyLoad wires the swipe
 * layout, recycler view, loading view and adapter, then calls reload. Subclasses implement
 * loadPage and report back through showPage or showError, which use page to decide whether to
 * replace or append rows, and showPage then advances it. The loading view serves as the adapter's
 * empty view and is switched between empty and error states. Calling reload, showPage or showError
 * before onLazyLoad has run throws, since adapter is still null.
 */
package com.brinetra.apollo.base.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.fragment.FragmentLoadMoreListener
import app.base.fragment.FragmentLoadingClickListener
import app.base.fragment.FragmentRefreshListener
import app.base.fragment.FragmentReloadClickListener
import app.base.presenter.AbstractPresenter
import app.base.view.PageView
import app.chat.widget2.NLoadingView
import app.ui.loadmore.CustomLoadMoreView
import com.brinetra.apollo.bean.Page
import com.brinetra.apollo.widget.LoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

/**
 * 拥有自带下拉刷新，列表加载更多，空值/错误页的页面
 * [getLoadingView] 初始的LoadingView，空数据/错误页面都在一个View内
 * [getAdapter] 列表Adapter，需要在[showPage]内更新数据
 * [getPage] 当前页码
 */
abstract class AbsRefreshFragment<P : AbstractPresenter<V, D>, V : PageView<D>, D : Any> : AbsLazyFragment<P>(), PageView<D> {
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

    fun getLoadingView() = loadingView

    fun getAdapter() = adapter

    fun getPage(): Int {
        return page
    }

    fun setupAdapter() {
        // 设置适配器
        adapter = createAdapter()
        bindAdapter(adapter!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        setupRecyclerView(recyclerView!!)
        recyclerView?.adapter = adapter
        // 加载中视图作为列表的空视图
        adapter!!.emptyView = loadingView
        // 设置加载更多
        adapter!!.setLoadMoreView(CustomLoadMoreView())
        adapter!!.setOnLoadMoreListener(FragmentLoadMoreListener(this), recyclerView)
    }

    abstract fun setupRecyclerView(recyclerView: RecyclerView)

    /**
     * 由子类绑定自定义适配器
     */
    abstract fun bindAdapter(adapter: BaseQuickAdapter<D, BaseViewHolder>)

    /**
     * 加载页，注意：调用此方法后应该封装数据，然后调用[showPage]
     */
    abstract fun loadPage(page: Int)

    fun reload() {
        page = 1
        // Disabled so no load-more request starts while page 1 loads; showPage switches it back
        // on.
        adapter!!.setEnableLoadMore(false)
        loadPage(page)
    }

    override fun showPage(data: Page<D>) {
        // On page 1 the rows are replaced, and an empty result puts the loading view back as the
        // empty view showing the empty text. Later pages are appended instead.
        if (page == 1) {
            adapter!!.setEnableLoadMore(true)
            adapter!!.setNewData(data.list)
            if (data.list.isEmpty()) {
                adapter!!.emptyView = loadingView
                if (loadingView is NLoadingView) {
                    (loadingView as NLoadingView).showEmpty(getEmptyText(), this.getLoadingType())
                } else {
                    (loadingView as LoadingView).showEmpty(getEmptyText(), this.getLoadingType())
                }
            }
        } else {
            adapter!!.addData(data.list)
        }
        // A short page means there is no more data. With pageSize 20, a first reply of 20 items
        // calls loadMoreComplete and page becomes 2. A second reply of 7 is appended, calls
        // loadMoreEnd and page becomes 3.
        if (data.list.size < data.pageSize) {
            adapter!!.loadMoreEnd(false)
        } else {
            adapter!!.loadMoreComplete()
        }
        page++
        adapter!!.setEnableLoadMore(true)
        // 隐藏下拉刷新动画
        swipeLayout?.isRefreshing = false
    }

    override fun showError(code: Int, msg: String) {
        swipeLayout?.isRefreshing = false

        // A failed later page keeps the shown rows and marks load-more as failed. A failed first
        // page clears the list and shows msg in the loading view with a click listener that
        // receives this fragment.
        if (page > 1)
            adapter!!.loadMoreFail()
        else {
            adapter!!.replaceData(ArrayList())
            adapter!!.emptyView = loadingView
            if (loadingView is NLoadingView) {
                (loadingView as NLoadingView).showError(msg, this.getLoadingType(), FragmentReloadClickListener(this))
            } else {
                (loadingView as LoadingView).showError(msg, this.getLoadingType(), FragmentLoadingClickListener(this))
            }
        }
    }

    open fun createLoadingView(): View {
        // Requires the fragment to be attached, since context is asserted non-null.
        return NLoadingView(context!!)
    }

    abstract fun getLoadingType(): Int

    override fun onLazyLoad(view: View) {
        // 下拉刷新
        swipeLayout = view.findViewById(R.id.swipe_layout)
        // 列表
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeLayout?.setOnRefreshListener(FragmentRefreshListener(this))
        // 加载中
        loadingView = createLoadingView()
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
     * 加载空数据时的文本
     */
    abstract fun getEmptyText(): String

    /**
     * 创建适配器并返回
     */
    abstract fun createAdapter(): BaseQuickAdapter<D, BaseViewHolder>

}
