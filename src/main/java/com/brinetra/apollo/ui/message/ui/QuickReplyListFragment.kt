/*
 * Shows one group's quick replies on top of AbsRefreshFragment. setQuery must run before the
 * adapter is created and the first page loads, because createAdapter reads hideBlank and loadPage
 * reads groupId. Tapping an item goes to QuickReplySendListener, which receives this fragment.
 * When request 1 returns RESULT_OK, the item at mClickPosition is sent through
 * ShareMessageFactory. groupId and keyWord survive recreation through the saved-state bundle.
 */
package com.brinetra.apollo.ui.message.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.brinetra.apollo.base.fragment.AbsRefreshFragment
import com.brinetra.apollo.bean.Page
import com.brinetra.apollo.bean.QuickReplyBean
import com.brinetra.apollo.ui.message.adapter.QuickReplyListAdapter
import app.messenger.main.ui.chat.presenter.QuickReplyPresenter
import app.chat.view.QuickReplyView
import app.util.ShareMessageFactory
import app.message.callback.QuickReplySendListener
import app.util.ToastUtils
import app.chat.widget2.NLoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class QuickReplyListFragment : AbsRefreshFragment<QuickReplyPresenter, QuickReplyView, QuickReplyBean>(), QuickReplyView {

    private var groupId = 0
    /**
     * Index into the adapter data that onActivityResult reads; it has to point at the tapped item
     * before the result comes back.
     */
    var mClickPosition = 0
    private var hideBlank = false
    private var keyWord = ""

    /**
     * Default empty message, used when keyWord is empty.
     */
    override fun getEmptyText() = "暂无快捷回复语，请到后台添加"

    override fun getLoadingType() = R.mipmap.common_empty_img

    override fun getLayoutResId() = R.layout.activity_common_refresh

    override fun initPresenter() = QuickReplyPresenter(this)

    override fun setupRecyclerView(recyclerView: RecyclerView) {}

    /**
     * The page number is not used; every load asks for the whole group.
     */
    override fun loadPage(page: Int) {
        presenter.loadQuickReplies(groupId)
    }

    override fun showPage(result: Page<QuickReplyBean>) {
        super.showPage(result)
        // With a keyword, the empty state shows "no related material" with false as its third
        // argument; otherwise it shows the default text with true.
        if(keyWord!="") {
            (getLoadingView() as NLoadingView).setEmptyState("暂无相关素材", getLoadingType(), false)
        }else{
            (getLoadingView() as NLoadingView).setEmptyState(getEmptyText(), getLoadingType(), true)
        }
    }

    /**
     * hideBlank is read only here, so a later setQuery does not change an adapter that already
     * exists.
     */
    override fun createAdapter(): BaseQuickAdapter<QuickReplyBean, BaseViewHolder> = QuickReplyListAdapter(hideBlank)

    override fun bindAdapter(adapter: BaseQuickAdapter<QuickReplyBean, BaseViewHolder>) {
        adapter.onItemClickListener = QuickReplySendListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showLoading(false)
            val msgType = getAdapter()!!.data[mClickPosition].msgType
            // the last argument is the outgoing message type code for the item's type
            ShareMessageFactory.Companion().sendSharedMessages(data, getAdapter()!!.data[mClickPosition].mediaUrl, getAdapter()!!.data[mClickPosition].localUrl, getAdapter()!!.data[mClickPosition].voiceTime, when(msgType){
                // Example: an image item (2) is sent as 3, video 8 as 43, voice 4 as 34, and text
                // 1 or any other type as 1.
                2-> 3
                8-> 43
                4-> 34
                else-> 1

            })
            // The loading view is hidden and the success toast shown as soon as sendSharedMessages
            // returns.
            hideLoading()
            ToastUtils.showToast(context,"发送成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // 0 and "" mean unset, so values already given through setQuery win over the restored
            // ones.
            if (groupId == 0) groupId = getInt("groupId")
            if (keyWord == "") keyWord = getString("keyWord") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // hideBlank is not saved, so after recreation it falls back to false unless setQuery
            // runs again.
            putInt("groupId", groupId)
            putString("keyWord", keyWord)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setQuery(groupId: Int, keyWord: String,hideBlank:Boolean) {
        this.groupId = groupId
        this.keyWord = keyWord
        this.hideBlank=hideBlank
    }

    companion object {
        @JvmStatic
        fun adapterOf(fragment: QuickReplyListFragment): BaseQuickAdapter<QuickReplyBean, BaseViewHolder>? = fragment.getAdapter()
    }
}
