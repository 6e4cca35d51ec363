/*
 * Shows a paged list of past broadcast messages (text, image or voice) with pull-to-refresh,
 * load-more, voice playback and resend. initView builds the adapter and calls refreshData, which
 * resets pageIndex to 1 and asks FriendPresenter for 10 records. The presenter answers through
 * showGroupSendRecords, which replaces or appends rows, or through showToast, which marks the
 * failure. pageIndex is shared state: it rises after each successful page and decides how results
 * and failures are shown. The @JvmStatic companion functions expose the adapter, presenter, page
 * index, refresh and voice actions as static calls from Java.
 */
package com.brinetra.apollo.ui.mine.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.glide.GlideApp
import app.net.DownloadManager
import app.mine.listeners.GroupSendEventHandler
import app.mine.listeners.GroupSendRecordDownloadCallback
import app.mine.listeners.GroupSendRecordImageClickListener
import app.mine.listeners.GroupSendRecordLoadMoreListener
import app.mine.listeners.GroupSendRecordRefreshListener
import app.mine.listeners.GroupSendRecordSendListener
import app.mine.listeners.GroupSendRecordVoiceClickListener
import app.mine.listeners.MediaCompletionListener
import app.chat.presenter.FriendPresenter
import app.friend.view2.GroupSendRecordView
import app.util.DateUtils
import app.util.AppStorage
import app.util.RxBus
import app.util.ToastUtils
import app.ui.loadmore.CustomLoadMoreView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.app.base.chat.audio.VoicePlayer
import app.util.FileNameUtil
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.FriendBean
import com.brinetra.apollo.bean.GroupSendRecordBean
import com.brinetra.apollo.bean.Page
import com.brinetra.apollo.bean.event.GroupSendEvent
import com.brinetra.apollo.widget.LoadingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class GroupSendRecordActivity : BMVPActivity<FriendPresenter>(), GroupSendRecordView {

    /**
     * Assigned in initView; refreshData, showGroupSendRecords and showToast dereference it with
     * !!, so none of them may run before initView.
     */
    var adapter: BaseQuickAdapter<GroupSendRecordBean, BaseViewHolder>? = null

    private var emptyView: LoadingView? = null

    /**
     * Number of the page being requested; after page 1 arrives it becomes 2, and it only rises on
     * success, so a failed page is asked for again with the same number.
     */
    var pageIndex = 1

    /**
     * Checked on every onResume; while true, each return to this screen reloads page one until
     * setNeedRefresh sets it back to false.
     */
    var needRefresh = false

    override fun getLayoutId(): Int =
        R.layout.activity_group_send_record

    override fun getTitleRes(): Int =
        R.string.group_send_record

    companion object {
        @JvmStatic
        fun getAdapter(a: GroupSendRecordActivity) = a.adapter

        @JvmStatic
        fun getPresenter(a: GroupSendRecordActivity): FriendPresenter = a.mvpPresenter

        @JvmStatic
        fun getPageIndex(a: GroupSendRecordActivity) = a.pageIndex

        @JvmStatic
        fun setNeedRefresh(a: GroupSendRecordActivity, needRefresh: Boolean) {
            a.needRefresh = needRefresh
        }

        @JvmStatic
        fun refreshFrom(a: GroupSendRecordActivity) = a.refreshData()

        @JvmStatic
        fun downloadVoiceFrom(a: GroupSendRecordActivity, url: String) = a.downloadVoice(url)

        @JvmStatic
        fun playVoiceFrom(a: GroupSendRecordActivity, messageId: String, audioUrl: String, iconView: View) =
            a.playVoice(messageId, audioUrl, iconView)
    }

    /**
     * Saves the file in the app voice directory under FileNameUtil's name for the URL plus ".mp3",
     * and reports to a GroupSendRecordDownloadCallback bound to this activity.
     */
    fun downloadVoice(downLoadUrl: String) {
        DownloadManager.getInstance().subscribeDownload(AppStorage.getInstance().voiceDir.absolutePath, FileNameUtil.getFileName(downLoadUrl) + ".mp3", downLoadUrl, GroupSendRecordDownloadCallback(this))
    }

    override fun onDestroy() {
        // Stops playback before the activity is torn down, so audio does not keep playing after
        // the screen closes.
        VoicePlayer.getInstance(this).stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshData()
        }
    }

    /**
     * Takes the whole row view and finds iv_voice inside it; voice_group_icon must be an
     * AnimationDrawable, or the cast throws.
     */
    fun startVoicePlayAnimation(view: View) {
        val voiceImageView = view.findViewById<ImageView>(R.id.iv_voice)
        voiceImageView.setImageResource(R.drawable.voice_group_icon)
        val drawable = voiceImageView.drawable
        (drawable as AnimationDrawable).start()
    }

    /**
     * Unlike startVoicePlayAnimation, this takes the icon view itself; it does nothing unless an
     * animation is showing, then restores the static icon.
     */
    fun stopVoicePlayAnimation(view: View) {
        val voiceIconView = view as ImageView
        if (voiceIconView.drawable is AnimationDrawable) {
            val voiceAnimation = voiceIconView.drawable as AnimationDrawable
            voiceAnimation.stop()
            voiceIconView.setImageResource(R.drawable.group_voice_icon)
        }
    }

    /**
     * Load-more is switched off while page one is in flight, so a load-more request cannot run at
     * the same time; the page size of 10 must match the check in showGroupSendRecords.
     */
    fun refreshData() {
        pageIndex = 1
        adapter!!.setEnableLoadMore(false)
        mvpPresenter.loadRecords(pageIndex, 10)
    }

    override fun showGroupSendRecords(groupSendRecordBeans: Page<GroupSendRecordBean>) {
        // Page one replaces the whole list; later pages are appended.
        if (pageIndex == 1) {
            adapter!!.setEnableLoadMore(true)
            adapter!!.setNewData(groupSendRecordBeans.list)
            if (groupSendRecordBeans.list.isEmpty()) {
                adapter!!.setEmptyView(emptyView)
                emptyView!!.showEmpty("没有群发记录", R.mipmap.common_empty_img)
            }
        } else {
            adapter!!.addData(groupSendRecordBeans.list)
        }

        // A short page marks the end: 7 items calls loadMoreEnd, while exactly 10 calls
        // loadMoreComplete, and if the next request then returns 0 items, that request ends the
        // list.
        if (groupSendRecordBeans.list.size < 10) {
            adapter!!.loadMoreEnd(false)
        } else {
            adapter!!.loadMoreComplete()
        }
        pageIndex++
        adapter!!.setEnableLoadMore(true)
        // Clears the pull-to-refresh spinner for both the first load and later pages.
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = false
    }

    override fun createPresenter(): FriendPresenter? {
        return FriendPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle("")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<GroupSendRecordBean, BaseViewHolder>(R.layout.item_group_send_record) {

            protected override fun convert(helper: BaseViewHolder, item: GroupSendRecordBean) {
                // Reparses the ISO createTime and shows it in the Chinese date format.
                helper.setText(R.id.tv_time, DateUtils.formatDateWith(DateUtils.parseDate(item.createTime, DateUtils.isoDateTimeFormat), DateUtils.chineseDateTimeFormat))
                // The count comes from toFriendIds, but the names come from friends, so the two
                // can differ.
                helper.setText(R.id.tv_count, item.toFriendIds.size.toString() + "位收信人：")
                val recipients = StringBuilder()
                if (item.friends.isNotEmpty()) {
                    for (friendBean in item.friends) {
                        recipients.append(friendBean.showName).append(",")
                    }
                    // Drops the trailing comma, so "A,B," becomes "A,B"; this is skipped when
                    // there are no friends, which leaves the text empty.
                    recipients.delete(recipients.toString().length - 1, recipients.toString().length)
                }
                helper.setText(R.id.tv_names, recipients.toString())

                if (item.type == 1) { //文本
                    if (item.common != null) {
                        helper.setText(R.id.tv_content, item.common!!.text)
                    }
                    // In this adapter's holder, setGone(id, true) makes the view visible and false
                    // hides it; each branch shows exactly one content view.
                    helper.setGone(R.id.tv_content, true)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, false)
                } else if (item.type == 3) { //图片
                    if (item.common != null) {
                        // Prefers the thumbnail and uses the full URL only when the thumbnail is
                        // empty.
                        var url = item.common!!.thumb
                        if (TextUtils.isEmpty(url)) {
                            url = item.common!!.url
                        }
                        GlideApp.with(mContext)
                                .load(url)
                                .placeholder(R.color.color_e7e7e7)
                                .error(R.color.color_e7e7e7)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                                .into(helper.getView<View>(R.id.image) as ImageView)
                    }

                    helper.getView<View>(R.id.image).setOnClickListener(GroupSendRecordImageClickListener(this@GroupSendRecordActivity, item))
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, true)
                    helper.setGone(R.id.rl_voice, false)
                } else if (item.type == 34) { //音频
                    helper.setGone(R.id.tv_content, false)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.rl_voice, true)
                    val voicePlayer = VoicePlayer.getInstance(mContext)
                    // the player identifies the playing row by its adapter position
                    if (voicePlayer.isPlaying && "" + helper.adapterPosition == voicePlayer.playingMessageId) {
                        startVoicePlayAnimation(helper.itemView)
                    }
                    // Converts milliseconds to rounded seconds, so 3400 ms gives "3''" and 3600 ms
                    // gives "4''".
                    helper.setText(R.id.tv_length, java.lang.Math.round((item.duration / 1000f).toFloat()).toString() + "''")
                    helper.getView<View>(R.id.rl_voice).setOnClickListener(GroupSendRecordVoiceClickListener(this@GroupSendRecordActivity, voicePlayer, helper, item))
                }

                // Registers tv_send for the item-child click handled by
                // GroupSendRecordSendListener.
                helper.addOnClickListener(R.id.tv_send)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter!!.setOnItemChildClickListener(GroupSendRecordSendListener(this))

        emptyView = LoadingView(this)
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(GroupSendRecordRefreshListener(this))

        adapter!!.setLoadMoreView(CustomLoadMoreView())
        // Binds load-more to this RecyclerView so the footer shows when the list is scrolled to
        // its end.
        adapter!!.setOnLoadMoreListener(GroupSendRecordLoadMoreListener(this), findViewById<RecyclerView>(R.id.recycler_view))

        // Shows the spinner by hand, because refreshData only starts the request.
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = true
        refreshData()
        // The subscription follows this activity's lifecycle.
        RxBus.getInstance().observeWithLifecycle(this, GroupSendEvent::class.java).subscribe(GroupSendEventHandler(this))
    }

    fun playVoice(messageId: String, audioUrl: String, iconView: View) {
        // messageId is what convert compares with the adapter position when it restores the
        // playing animation.
        VoicePlayer.getInstance(this).play(messageId, audioUrl, MediaCompletionListener(this, iconView))
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(this, msg)
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = false
        // A pageIndex above 1 means a later page failed, so the footer shows a retry; if page one
        // failed, the error view replaces the list.
        if (pageIndex > 1) {
            adapter!!.loadMoreFail()
        } else {
            adapter!!.setEmptyView(emptyView)
            emptyView!!.showErrorView()
        }
    }

    override fun showFriendPair(friendBeans: List<FriendBean>, sourceBeans: List<FriendBean>) {
        // An empty friendBeans means none of the original recipients can be sent to again.
        if (friendBeans.isEmpty()) {
            ToastUtils.showToast(this, "好友已经被移除，无法再次发送")
        } else {
            val intent = Intent()
            // The casts need both lists to be ArrayList instances at runtime; result_group is
            // always sent empty.
            intent.putParcelableArrayListExtra("result_friend", friendBeans as ArrayList<FriendBean>)
            intent.putParcelableArrayListExtra("result_group", ArrayList<FriendBean>())
            intent.putParcelableArrayListExtra("result_source", sourceBeans as ArrayList<FriendBean>)
            intent.setClass(this@GroupSendRecordActivity, GroupSendActivity::class.java)
            startActivity(intent)
        }
    }
}
