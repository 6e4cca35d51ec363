/*
 * A local message search screen. Typing is debounced by 500 ms through a Handler into SearchTask,
 * and the keyboard action goes to SearchEditorActionListener. Both are handed this activity, and
 * search() reads the box and asks the presenter to search within dataId. The presenter answers
 * through showConversations or showSearchHint, which switch the LoadingView between an empty state
 * and the result list. onDestroy clears the handler so a pending search does not run after the
 * screen is gone.
 */
package com.brinetra.apollo.ui.message.ui

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.Conversation
import com.brinetra.apollo.ui.message.adapter.SearchAdapter
import app.messenger.main.ui.chat.presenter.MessageSearchPresenter
import app.chat.view.ConversationView
import app.util.TextWatcherFactory
import app.message.callback.LocalSearchBackClickListener
import app.message.callback.SearchEditorActionListener
import app.message.callback.SearchItemClickListener
import app.message.callback.SearchTask
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetra.apollo.widget.ClearEditText
import com.brinetra.apollo.widget.LoadingView
import com.wechatgj.app.R

class LocalSearchActivity : BMVPActivity<MessageSearchPresenter>(), ConversationView {

    /**
     * Set in initRecyclerView during initView; showConversations relies on it being non-null.
     */
    var searchAdapter: SearchAdapter? = null
    private var mHandler: Handler? = null
    private var  dataId =0L
    override fun createPresenter(): MessageSearchPresenter = MessageSearchPresenter(this)

    override fun getLayoutId() = R.layout.activity_search

    override fun getTitleResId() = 0

    override fun initView(bundle: Bundle?) {
        setStatusBarColor(R.color.color_f2f2f2)
        mHandler = Handler()
        // Reads the "data" extra; if the extra is missing, the search runs with 0.
        dataId=intent.getLongExtra("data",0)
        val et_search = findViewById<ClearEditText>(R.id.et_search)
        et_search.setOnEditorActionListener(SearchEditorActionListener(this))
        // Each text change restarts the 500 ms delay, so only the last edit in a burst triggers
        // SearchTask.
        et_search.addTextChangedListener(TextWatcherFactory.createTextWatcher(mHandler, SearchTask(this), 500))
        findViewById<View>(R.id.tv_cancel).setOnClickListener(LocalSearchBackClickListener(this))
        initRecyclerView()
    }

    override fun showSearchHint(str: String) {
        findViewById<LoadingView>(R.id.loading).showEmpty(str, R.mipmap.search_empty)
    }

    override fun showConversations(result: List<Conversation>) {
        val loading = findViewById<LoadingView>(R.id.loading)
        // On an empty result the adapter keeps its previous data; only the LoadingView changes to
        // the empty message.
        if (result.isEmpty()) {
            loading.showEmpty("未搜索到相关结果", R.mipmap.search_empty)
        } else {
            searchAdapter!!.replaceData(result)
            loading.showContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            // Passing null removes every pending callback and message, including a queued
            // SearchTask.
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val rv_search = findViewById<RecyclerView>(R.id.rv_search)
        rv_search.layoutManager = manager
        searchAdapter = SearchAdapter(R.layout.item_conversation).apply {
            // Inside apply, this is the adapter, so the activity must be named explicitly.
            setOnItemClickListener(SearchItemClickListener(this@LocalSearchActivity))
        }
        rv_search.adapter = searchAdapter
    }


    fun search() {
        val text = findViewById<ClearEditText>(R.id.et_search).text.toString()
        // Surrounding spaces are trimmed, so a query of only spaces reaches the presenter as an
        // empty string.
        mPresenter.searchMessages(text.trim(),dataId)
    }
}
