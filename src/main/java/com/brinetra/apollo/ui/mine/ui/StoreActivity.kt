/*
 * Shows the friends of the linked store, with the store name as the title. initView sets the title
 * from stored shop JSON, asks FriendListPresenter to load friends, then builds the divider, the
 * adapter and its click listeners. Friends arrive through showFriends and are appended.
 * Source-change and member-change events from RxBus go, on the main scheduler, to handler objects
 * that get this activity; getAdapter and refreshTitleFrom expose the adapter and title refresh
 * outside the class.
 */
package com.brinetra.apollo.ui.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.glide.GlideApp
import app.net.schedule.SchedulerTransformers
import app.mine.listeners.StoreItemChildClickListener
import app.mine.listeners.StoreItemClickListener
import app.mine.listeners.StoreMemberChangeHandler
import app.mine.listeners.StoreSourceChangeHandler
import app.chat.presenter.FriendListPresenter
import app.friend.view2.FriendListView
import app.util.JsonUtils
import app.util.RxBus
import app.util.SpUtils
import app.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.FriendBean
import com.brinetra.apollo.bean.ShopInfoBean
import com.brinetra.apollo.bean.event.SourceChangeEvent
import com.brinetra.apollo.bean.event.StoreMemberEvent
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class StoreActivity : BMVPActivity<FriendListPresenter>(), FriendListView {

    override fun getLayoutId(): Int =
        R.layout.activity_store

    /**
     * 0 means there is no fixed title resource; updateTitle sets the title from stored data.
     */
    override fun getTitleRes(): Int =
        0
    private var adapter: BaseQuickAdapter<FriendBean, BaseViewHolder>? = null

    override fun showNotice(msg: String) {
        ToastUtils.showToast(this@StoreActivity, msg)
    }

    fun getAdapter(): BaseQuickAdapter<FriendBean, BaseViewHolder>? {
        return adapter
    }

    /**
     * Appends and never replaces, so a second load adds duplicates; the list is dropped if it
     * arrives while the adapter is still null.
     */
    override fun showFriends(friendBeans: List<FriendBean>) {
        if (adapter != null) {
            adapter!!.addData(friendBeans)
        }
    }

    override fun createPresenter(): FriendListPresenter {
        return FriendListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle("")
        updateTitle()

        // The request starts before the adapter is created below, so results that arrive before
        // that point hit the null check in showFriends.
        mvpPresenter.loadFriends()

        // Orientation 1 is vertical, to match the LinearLayoutManager.
        val dividerItemDecoration = DividerItemDecoration(this, 1)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider)!!)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(dividerItemDecoration)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = object : BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.item_store) {
            override fun convert(helper: BaseViewHolder, friendBean: FriendBean) {
                helper.setText(R.id.tv_name, friendBean.showName)
                // wechatNo must not be null, because the !! throws while the row is being bound.
                helper.setText(R.id.tv_wechat_no, "微信号：" + friendBean.wechatNo!!)

                val tvOnline = helper.getView<TextView>(R.id.tv_online)
                // Status 1 shows online, 2 shows offline, and any other value shows unknown in
                // grey.
                if (friendBean.onLineStatus == 1) {
                    tvOnline.text = "在线"
                    tvOnline.setTextColor(ContextCompat.getColor(mContext, R.color.color_279ffc))
                } else if (friendBean.onLineStatus == 2) {
                    tvOnline.text = "离线"
                    tvOnline.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3b30))
                } else {
                    tvOnline.text = "未知"
                    tvOnline.setTextColor(ContextCompat.getColor(mContext, R.color.color_b8b8b8))
                }

                GlideApp.with(this@StoreActivity)
                        .load(friendBean.headImgUrl)
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                        .into(helper.getView<View>(R.id.iv_icon) as ImageView)

                // iv_moment clicks go to StoreItemChildClickListener, and other taps on the row go
                // to StoreItemClickListener.
                helper.addOnClickListener(R.id.iv_moment)
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter?.setOnItemChildClickListener(StoreItemChildClickListener(this))
        adapter?.onItemClickListener = StoreItemClickListener(this)
        RxBus.getInstance().observeWithLifecycle(this, SourceChangeEvent::class.java).observeOn(SchedulerTransformers.mainScheduler()).subscribe(StoreSourceChangeHandler(this))
        RxBus.getInstance().observeWithLifecycle(this, StoreMemberEvent::class.java).observeOn(SchedulerTransformers.mainScheduler()).subscribe(StoreMemberChangeHandler(this))
    }

    companion object {
        @JvmStatic
        fun refreshTitleFrom(a: StoreActivity) = a.updateTitle()
    }

    fun updateTitle() {
        // Parses the JSON stored under "sp_store"; when that gives null, a "no linked store" text
        // is shown instead of a shop name.
        val shopInfoBean = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_store"), ShopInfoBean::class.java)
        if (shopInfoBean != null) {
            setTitle(shopInfoBean.shopName)
        } else {
            setTitle("暂无关联门店")
        }
    }
}
