/*
 * Shows the user's saved collection items in a paged, pull-to-refresh list and sends a chosen item
 * on as chat messages. The presenter is asked for a page through loadFirstPage or the load-more
 * listener and answers through showCollects, showToast or setCollectStatus. The page field holds
 * the next page to fetch, so each answer either replaces or extends the adapter data. The
 * adapter's convert picks which of five child views a row shows from collectionType and, for type
 * 49, the file's type. Other classes reach the activity's state through the companion's static
 * accessors, and setCollectBean must store an item before a picker result reaches
 * onActivityResult.
 */
package com.brinetra.apollo.ui.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.glide.GlideApp
import app.mine.listeners.CollectImageBinder
import app.mine.listeners.CollectItemClickListener
import app.mine.listeners.CollectItemLongClickListener
import app.mine.listeners.CollectLoadMoreListener
import app.mine.listeners.CollectRefreshListener
import app.mine.listeners.CollectItemClickListener2
import app.chat.presenter.CollectPresenter
import app.friend.view2.CollectView
import app.util.DateUtils
import app.util.ToastUtils
import app.util.ImageLoader
import app.ui.loadmore.CustomLoadMoreView
import app.util.RxBus
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.ChatRoomBean
import com.brinetra.apollo.bean.CollectBean
import com.brinetra.apollo.bean.FriendBean
import com.brinetra.apollo.bean.Message
import com.brinetra.apollo.bean.event.SendMessageEvent
import com.brinetra.apollo.widget.LoadingView
import com.brinetra.apollo.widget.itemdecoration.LinearOffsetsItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CollectActivity : BMVPActivity<CollectPresenter>(), CollectView {

    /**
     * Created in initView and never reset, so every !! use below depends on initView having run
     * first.
     */
    var adapter: BaseQuickAdapter<CollectBean, BaseViewHolder>? = null

    /**
     * Reused as the adapter's empty view for three cases: an empty first page, a first-page
     * failure, and the list emptied by deletions.
     */
    var emptyView: LoadingView? = null

    /**
     * Item to be forwarded; onActivityResult reads it with !!, so it must be set through
     * setCollectBean before the picker returns.
     */
    var collectBean: CollectBean? = null
    /**
     * Next page to request; showCollects increments it after each success, so a value above 1
     * means at least one page is already shown.
     */
    var page = 1

    /**
     * Declared in the class body, so the onActivityResult parameter of the same name hides it
     * there and the code compares against this.requestCode.
     */
    val requestCode = 1

    /**
     * Looked up with findViewById on every access rather than cached, so it only works once the
     * layout is set.
     */
    private val swipe_layout: SwipeRefreshLayout
        get() = findViewById(R.id.swipe_layout)

    private val recycler_view: RecyclerView
        get() = findViewById(R.id.recycler_view)

    override fun showCollectError(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code or a cancelled result are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            showLoading(false)
            val friendBeans = data!!.getParcelableArrayListExtra<FriendBean>("result_friend")
            val sourceBeans = data.getParcelableArrayListExtra<FriendBean>("result_source")
            val groupBeans = data.getParcelableArrayListExtra<ChatRoomBean>("result_group")
            // Pairs each picked friend with the source account that has the same personalId and
            // posts one SendMessageEvent per pair; the break stops at the first match, so a friend
            // without a match sends nothing.
            for (friendBean in friendBeans) {
                for (sourceBean in sourceBeans) {
                    if (friendBean.personalId == sourceBean.personalId) {
                        val message = Message(sourceBean, friendBean)
                        // Content, duration and type are copied from the stored item, so every
                        // message of one forward carries the same payload.
                        message.content = collectBean!!.collectionContent
                        message.duration = collectBean!!.duration
                        message.msgType = collectBean!!.collectionType
                        RxBus.getInstance().post(
                            SendMessageEvent(
                                message,
                                friendBean.showName,
                                friendBean.headImgUrl,
                                sourceBean.showName
                            )
                        )
                        break
                    }
                }
            }
            // Same pairing for picked groups, with the group's clusterName used as the display
            // name instead of a friend's showName.
            for (groupBean in groupBeans) {
                for (sourceBean in sourceBeans) {
                    if (groupBean.personalId == sourceBean.personalId) {
                        val message = Message(sourceBean, groupBean)
                        message.content = collectBean!!.collectionContent
                        message.duration = collectBean!!.duration
                        message.msgType = collectBean!!.collectionType
                        RxBus.getInstance().post(
                            SendMessageEvent(
                                message,
                                groupBean.clusterName,
                                groupBean.headImgUrl,
                                sourceBean.showName
                            )
                        )
                        break
                    }
                }
            }
            hideLoading()
        }

    }

    override fun onDestroy() {
        // Glide releases this screen's image loads with the screen itself; asking it for the
        // screen here, once the screen counts as destroyed, throws.
        super.onDestroy()
    }


    /**
     * Error path for loads: once a page has loaded (page > 1) only the load-more footer shows
     * failure, otherwise the whole list is replaced by the error view.
     */
    override fun showToast(msg: String) {
        ToastUtils.showToast(this, msg)
        swipe_layout.isRefreshing = false
        if (page > 1) {
            adapter!!.loadMoreFail()
        } else {
            adapter!!.emptyView = emptyView
            emptyView!!.showErrorView()
        }
    }

    /**
     * Load-more stays off while page 1 is in flight so a scroll cannot start a second request that
     * would append to data about to be replaced.
     */
    fun loadFirstPage() {
        page = 1
        adapter!!.setEnableLoadMore(false)
        presenter.loadCollects(page)
    }

    /**
     * Example: a first load of 10 items replaces the data, calls loadMoreComplete and sets page to
     * 2; a later load of 4 items is appended, calls loadMoreEnd and leaves page at 3.
     */
    override fun showCollects(list: List<CollectBean>) {
        if (page == 1) {
            adapter!!.setEnableLoadMore(true)
            adapter!!.setNewData(list)
            if (list.isEmpty()) {
                adapter!!.emptyView = emptyView
                emptyView!!.showEmpty("没有收藏记录", R.mipmap.common_empty_img)
            }
        } else {
            adapter!!.addData(list)
        }
        // fewer than 10 items means the last page was reached
        if (list.size < 10) {
            // With false the library still shows its end-of-list footer rather than hiding it.
            adapter!!.loadMoreEnd(false)
        } else {
            adapter!!.loadMoreComplete()
        }
        // Incremented on every success, including an empty or short page.
        page++
        adapter!!.setEnableLoadMore(true)
        swipe_layout.isRefreshing = false
    }

    override fun createPresenter() = CollectPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("")
        val decoration = LinearOffsetsItemDecoration(1)
        decoration.setItemOffsets(resources.getDimensionPixelOffset(R.dimen.qb_px_10))
        recycler_view.addItemDecoration(decoration)
        recycler_view.layoutManager = LinearLayoutManager(this)
        // The shown views are chosen with setGone, where true makes a view visible and false
        // removes it from layout.
        adapter = object : BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.item_collect) {
            override fun convert(helper: BaseViewHolder, item: CollectBean) {
                // With common null this branch changes no visibility, so a recycled row keeps
                // whatever views its previous item showed.
                if (item.collectionType == 1) {
                    if (item.common != null) {
                        val common = item.common!!
                        helper.setText(R.id.tv_content, common.text)
                        helper.setGone(R.id.tv_content, true)
                        helper.setGone(R.id.image, false)
                        helper.setGone(R.id.rl_voice, false)
                        helper.setGone(R.id.rl_video, false)
                        helper.setGone(R.id.ll_file, false)
                    }
                } else if (item.collectionType == 3) {
                    if (item.common != null) {
                        // Loads the thumbnail when it is non-empty, otherwise the full url, with
                        // the same colour as placeholder and error image.
                        GlideApp.with(mContext)
                            .load(if (!TextUtils.isEmpty(item.common!!.thumb)) item.common!!.thumb else item.common!!.url)
                            .placeholder(R.color.color_e7e7e7)
                            .error(R.color.color_e7e7e7)
                            .into(helper.getView<View>(R.id.image) as ImageView)
                    }
                    // This branch sets all five views on every bind, so a recycled row never keeps
                    // another type's views.
                    helper.setGone(R.id.rl_video, false)
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, true)
                    helper.setGone(R.id.rl_voice, false)
                    helper.setGone(R.id.ll_file, false)
                } else if (item.collectionType == 34) {
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, true)
                    helper.setGone(R.id.rl_video, false)
                    helper.setGone(R.id.ll_file, false)
                    // Divides duration by 1000 and rounds to the nearest whole number, e.g. 2600
                    // becomes 3 and shows as 3''.
                    helper.setText(
                        R.id.tv_length, "${Math.round(item.duration / 1000.0f)}''"
                    )
                } else if (item.collectionType == 43) {
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, false)
                    helper.setGone(R.id.rl_video, true)
                    helper.setGone(R.id.ll_file, false)
                    if (item.common != null) {
                        // The thumbnail is loaded only when common is present, and
                        // CollectImageBinder is given the holder as the callback for the load.
                        ImageLoader.loadImageWithCallback(
                            helper.getView<View>(
                                R.id.iv_video
                            ) as ImageView,
                            item.common!!.url, CollectImageBinder(mContext, helper)
                        )
                    }
                } else if (item.collectionType == 49 && item.file != null && item.file!!.type == 5) {
                    helper.setGone(R.id.tv_content, true)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, false)
                    helper.setGone(R.id.rl_video, false)
                    helper.setGone(R.id.ll_file, false)
                    helper.setText(R.id.tv_content, "[链接]" + item.file!!.title)
                } else if (item.collectionType == 49 && item.file != null && item.file!!.type == 6) {
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, false)
                    helper.setGone(R.id.rl_video, false)
                    helper.setGone(R.id.ll_file, true)
                    helper.setText(R.id.tv_title, item.file!!.title)
                    if (item.file != null && item.file!!.title != null) {
                        // Extension matching with endsWith is case-sensitive, so a title ending in
                        // .DOCX gets the unknown icon.
                        if (item.file!!.title!!.endsWith(".doc") || item.file!!.title!!.endsWith(".docx")) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.icon_word)
                        } else if (item.file!!.title!!.endsWith(".xls") || item.file!!.title!!.endsWith(".xlsx")) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.icon_excel)
                        } else if (item.file!!.title!!.endsWith(".ppt") || item.file!!.title!!.endsWith(".pptx")) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.icon_powerpoint)
                        } else if (item.file!!.title!!.endsWith(".rar") ||
                            item.file!!.title!!.endsWith(".zip") ||
                            item.file!!.title!!.endsWith(".7z")
                        ) {
                            helper.setImageResource(R.id.iv_icon, R.drawable.icon_zip)
                        } else {
                            helper.setImageResource(R.id.iv_icon, R.drawable.icon_unkown)
                        }
                    } else {
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_unkown)
                    }
                } else {
                    // Hides every content view, leaving only the source line below.
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, false)
                    helper.setGone(R.id.rl_video, false)
                    helper.setGone(R.id.ll_file, false)
                }
                // Built for every row whatever its type, from the source nickname and the creation
                // time in slash date format.
                helper.setText(
                    R.id.tv_from,
                    "FROM" + item.sourceNickname + " " + DateUtils.formatDateWith(item.createTime, DateUtils.slashDateFormat)
                )
            }
        }
        recycler_view.adapter = adapter
        // Created after the adapter so the empty and error views can be attached to it later.
        emptyView = LoadingView(this)

        swipe_layout.setOnRefreshListener(CollectRefreshListener(this))
        adapter!!.setLoadMoreView(CustomLoadMoreView())
        adapter!!.setOnLoadMoreListener(
            CollectLoadMoreListener(this), recycler_view
        )
        // The spinner is shown by hand because the first load is started in code, not by a pull
        // gesture; showCollects or showToast clears it.
        swipe_layout.isRefreshing = true
        loadFirstPage()
        val menuList = arrayListOf<String>()
        menuList.add("转发")
        menuList.add("删除")
        // A missing extra defaults to true, enabling the long-press menu with its two entries in
        // this order; false gives only the alternative click handler.
        if (intent.getBooleanExtra(DATA, true)) {
            adapter!!.onItemLongClickListener = CollectItemLongClickListener(this, menuList)
            adapter!!.onItemClickListener = CollectItemClickListener(this)
        } else {
            adapter!!.onItemClickListener = CollectItemClickListener2(this)
        }
    }

    /**
     * Removes the first row whose collectionId matches; the break is needed because removing
     * shifts later indices, and no match leaves the list as it is.
     */
    override fun setCollectStatus(collectId: Int) {
        ToastUtils.showToast(this, "删除成功")
        for (index in 0 until adapter!!.data.size) {
            val item = adapter!!.getItem(index)
            if (item!!.collectionId == collectId) {
                adapter!!.remove(index)
                break
            }
        }
        // Deleting the last remaining row shows the same empty message as an empty first page.
        if (adapter!!.data.isEmpty()) {
            adapter!!.emptyView = emptyView
            emptyView!!.showEmpty("没有收藏记录", R.mipmap.common_empty_img)
        }
    }

    override fun getLayoutId() = R.layout.activity_collect

    override fun getTitleRes() = R.string.collect

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun getAdapter(a: CollectActivity) = a.adapter

        @JvmStatic
        fun getPage(a: CollectActivity) = a.page

        @JvmStatic
        fun getRequestCode(a: CollectActivity) = a.requestCode

        @JvmStatic
        fun presenterOf(a: CollectActivity): CollectPresenter = a.presenter

        /**
         * Restarts at page 1, so the next showCollects replaces the list instead of appending.
         */
        @JvmStatic
        fun refreshList(a: CollectActivity) = a.loadFirstPage()

        @JvmStatic
        fun setCollectBean(a: CollectActivity, bean: CollectBean?) {
            a.collectBean = bean
        }
    }
}
