/*
 * Shows the department tree from DepartmentPresenter as an expandable customer list, and filters
 * customers by name or account into a second, flat list. initViews builds both adapters, hides the
 * search bar and asks the presenter to load. showDepartments or onDepartmentResult then either
 * fills the list and shows the bar, or shows an error and hides it. The loaded tree is kept so
 * that search can walk it again for each query, and child clicks in both lists go to one shared
 * TransferItemChildClickListener.
 */
package com.brinetra.apollo.ui.friend.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.friend.listener.TransferCustomerClickListener
import app.friend.listener.TransferItemChildClickListener
import app.friend.listener.TransferSearchDelayedSearch
import app.friend.listener.TransferSearchEditorActionListener
import app.friend.presenter.DepartmentPresenter
import app.friend.view.DepartmentView
import app.util.TextWatcherFactory

import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.DepartmentBean
import com.brinetra.apollo.bean.ExpandLevelBean
import com.brinetra.apollo.bean.TransferCustomerBean
import com.brinetra.apollo.ui.friend.adapter.TransferCustomerAdapter
import com.brinetra.apollo.widget.ClearEditText
import com.brinetra.apollo.widget.LoadingView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.wechatgj.app.R

import java.util.ArrayList

/**
 * 选择转接客户
 */
class ChooiceTransferCustomerActivity : BMVPActivity<DepartmentPresenter>(), DepartmentView {

    private var searchEmptyView: LoadingView? = null
    private var listLoadingView: LoadingView? = null  // not loadingView: that name is the toolbar progress field of the Java base
    /**
     * 搜索结果列表适配器
     */
    private var searchAdapter: TransferCustomerAdapter? = null
    /**
     * 数据列表适配器
     */
    private var adapter: TransferCustomerAdapter? = null
    /**
     * The last tree passed to showDepartments, which search reads. It stays null until the first
     * successful load, so any earlier query finds nothing.
     */
    private var departments: List<DepartmentBean>? = null
    private val mHandler = Handler()

    override fun createPresenter(): DepartmentPresenter {
        return DepartmentPresenter(this)
    }

    override fun getTitleResId(): Int {
        return R.string.chooice_transfer_customer
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chooice_transfer_customer
    }

    /**
     * Stores the tree, flattens it into header items for the main list, and only then shows the
     * search bar, so searching is offered once there is data to search.
     */
    override fun showDepartments(departmentBeans: MutableList<DepartmentBean>) {
        departments = departmentBeans
        val departmentAndUserList = ArrayList<MultiItemEntity>()
        buildDepartmentItems(departmentAndUserList, departmentBeans, 0)
        adapter?.setNewData(departmentAndUserList)
        val llSearch = findViewById<LinearLayout>(R.id.ll_search)
        llSearch.visibility = View.VISIBLE
    }

    override fun onDepartmentResult(code: Int, msg: String) {
        // The main list's empty view is listLoadingView, so clearing the data lets the error
        // appear. The search bar is hidden because there is nothing to search.
        listLoadingView?.showError(msg, R.mipmap.wuhuihua, TransferCustomerClickListener(this))
        adapter?.replaceData(ArrayList())
        val llSearch = findViewById<LinearLayout>(R.id.ll_search)
        llSearch.visibility = View.GONE
    }

    /**
     * An empty query matches every user, because contains("") is true. So the list is hidden
     * whenever the query is empty.
     */
    fun search() {
        //从部门列表中搜索客户
        val searchResults = ArrayList<TransferCustomerBean>()
        collectMatchingUsers(searchResults, departments)
        // The check trims the text, so a query made only of spaces also hides the results list.
        if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.et_search).text.toString().trim())) {
            findViewById<RecyclerView>(R.id.search_recycler_view).visibility = View.GONE
        } else {
            // With no match, the data is cleared so that the list's empty view shows the
            // no-results message.
            if (searchResults.isEmpty()) {
                searchEmptyView?.showEmpty("未搜索到相关结果", R.mipmap.wuhuihua)
                searchAdapter?.replaceData(ArrayList())
                findViewById<RecyclerView>(R.id.search_recycler_view).visibility = View.VISIBLE
            } else {
                searchAdapter?.replaceData(searchResults)
                findViewById<RecyclerView>(R.id.search_recycler_view).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Walks the tree depth first and adds every user whose name or account contains the trimmed
     * query, ignoring case under the default locale. users, name and account are asserted
     * non-null, so a null value throws. A user listed in two departments is added twice.
     */
    private fun collectMatchingUsers(searchResults: ArrayList<TransferCustomerBean>, departmentBeans: List<DepartmentBean>?) {
        departmentBeans?.let {
            for (department in departmentBeans) {
                for (user in department.users!!) {
                    if (user.name!!.toLowerCase().contains(findViewById<ClearEditText>(R.id.et_search).text.toString().trim().toLowerCase()) || user.account!!.toLowerCase().contains(findViewById<ClearEditText>(R.id.et_search).text.toString().trim().toLowerCase())) {
                        searchResults.add(user)
                    }
                }
                //递归搜索子部门
                department.subDepartment?.let { collectMatchingUsers(searchResults, it) }
            }
        }
    }

    /**
     * Adds one ExpandLevelBean per department at the given level, counting only that department's
     * own users. Its sub items are its users followed by its sub-departments' headers at level +
     * 1, built by recursing into that sub list, so only top-level headers land in the outer list.
     * For example, A with u1, u2 and sub-department B with u3 yields [A], where A holds [u1, u2,
     * B] and B holds [u3].
     */
    private fun buildDepartmentItems(departmentAndUserList: ArrayList<MultiItemEntity>, departmentBeans: List<DepartmentBean>, level: Int) {
        for (departmentBean in departmentBeans) {
            var departmentItem = ExpandLevelBean(departmentBean.departmentId, departmentBean.name, departmentBean.users!!.size, level)
            departmentAndUserList.add(departmentItem)
            val subList = ArrayList<MultiItemEntity>()
            subList.addAll(departmentBean.users!!)
            if (!departmentBean.subDepartment.isNullOrEmpty()) {
                buildDepartmentItems(subList, departmentBean.subDepartment!!, level + 1)
            }
            departmentItem.setSubItems(subList)
        }
    }

    /**
     * Adapters and empty views are set before loadDepartments, because the result callbacks go
     * through adapter?. and would skip a null adapter. The loading view is the main list's empty
     * view, so it shows until data arrives.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setRightText("")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val searchRecyclerView = findViewById<RecyclerView>(R.id.search_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = TransferCustomerAdapter(false)
        recyclerView.adapter = adapter

        searchRecyclerView.layoutManager = LinearLayoutManager(this)
        searchAdapter = TransferCustomerAdapter(true)

        listLoadingView = LoadingView(this)
        searchEmptyView = LoadingView(this)

        listLoadingView?.showLoading("加载中", R.mipmap.wuhuihua)
        adapter?.emptyView = listLoadingView

        searchAdapter?.emptyView = searchEmptyView

        searchRecyclerView.adapter = searchAdapter
        val itemChildClickListener = TransferItemChildClickListener(this)
        adapter?.onItemChildClickListener = itemChildClickListener
        searchAdapter?.onItemChildClickListener = itemChildClickListener
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener(TransferSearchEditorActionListener(this))
        // search runs through the delayed-search task, with 500 passed as the delay to the watcher.
        findViewById<ClearEditText>(R.id.et_search).addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler, TransferSearchDelayedSearch(this), 500))
        presenter.loadDepartments()
        val llSearch = findViewById<LinearLayout>(R.id.ll_search)
        llSearch.visibility = View.GONE
    }

    /**
     * Static accessors, callable from Java, that give outside listeners this activity's loading
     * view and presenter.
     */
    companion object {
        @JvmStatic
        fun getLoadingView(activity: ChooiceTransferCustomerActivity): LoadingView? = activity.listLoadingView

        @JvmStatic
        fun getPresenter(activity: ChooiceTransferCustomerActivity): DepartmentPresenter = activity.presenter
    }
}
