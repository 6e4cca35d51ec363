/*
 * Lets the user choose who sees a moment: public, private, only the chosen tags, or everyone but
 * the chosen tags. initView styles the title bar, starts the tag load through the presenter and
 * gives each of the two lists its own MomentsLabelAdapter. The presenter answers through
 * onTagsLoaded or onTagResult. onTagsLoaded fills both lists with the same tags and replays the
 * range and tags from the intent as clicks. That makes onClick the one place that sets which
 * option is checked and which list is open. Confirmation goes to MomentsLabelConfirmListener.
 */
package com.brinetra.apollo.ui.moments.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moments.presenter.TagsPresenter
import app.moments.ui.MomentsLabelClickListener
import app.moments.ui.MomentsLabelConfirmListener
import app.friend.view3.TagListView
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.TagBean
import com.brinetra.apollo.ui.moments.adapter.MomentsLabelAdapter
import com.brinetra.apollo.widget.LoadingView
import com.wechatgj.app.R

class MomentsLabelActivity : BMVPActivity<TagsPresenter>(),
    TagListView, View.OnClickListener {

    /**
     * Each of these getters runs findViewById on every read, and nothing is cached.
     */
    private val loading: LoadingView get() = findViewById(R.id.loading)
    private val view_all: View get() = findViewById(R.id.view_all)
    private val view_private: View get() = findViewById(R.id.view_private)
    private val view_appoint: View get() = findViewById(R.id.view_appoint)
    private val view_shield: View get() = findViewById(R.id.view_shield)
    private val rv_appoint: RecyclerView get() = findViewById(R.id.rv_appoint)
    private val rv_shield: RecyclerView get() = findViewById(R.id.rv_shield)

    override fun getLayoutId(): Int = R.layout.activity_moments_label

    override fun getTitleBarType(): Int = 0

    override fun createPresenter(): TagsPresenter = TagsPresenter(this)

    override fun initView(bundle: Bundle?) {
        setRightTitle("")
        setLeftTitle("取消", 0)
        setRightButtonClickListener(R.string.ok, MomentsLabelConfirmListener(this))

        loading.showLoadingView()

        // 0 is passed when the intent has no id, and the loading view stays up until one of the
        // two callbacks replaces it.
        presenter.loadTags(intent.getLongExtra("request_personal_id", 0L))

        setRightTextColor(R.color.color_white)
        rightTV.setBackgroundResource(R.drawable.shape_rectangle_blue)
        rightTV.layoutParams.apply {
            height = resources.getDimensionPixelOffset(R.dimen.qb_px_64)
            width = resources.getDimensionPixelOffset(R.dimen.qb_px_114)
        }
        // Assigning the same params back makes the view request a new layout after the in-place
        // changes above.
        rightTV.layoutParams = rightTV.layoutParams

        // Public starts checked, and stays so when the incoming range matches none of the cases in
        // onTagsLoaded.
        view_all.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.VISIBLE
        view_all.findViewById<TextView>(R.id.tv_name).text = "公开"
        view_private.findViewById<TextView>(R.id.tv_name).text = "私密"
        view_appoint.findViewById<TextView>(R.id.tv_name).text = "指定标签"
        view_shield.findViewById<TextView>(R.id.tv_name).text = "屏蔽标签"

        view_all.setOnClickListener(this)
        view_private.setOnClickListener(this)
        view_appoint.setOnClickListener(this)
        view_shield.setOnClickListener(this)

        // onTagsLoaded casts both adapters to MomentsLabelAdapter, so these must be in place
        // before the tags arrive.
        setupAppointList()
        setupShieldList()
    }

    override fun onTagsLoaded(model: List<TagBean>) {
        // Both lists get the same tags but keep separate selection sets.
        rv_appoint.adapter.run { (this as MomentsLabelAdapter).replaceData(model) }
        rv_shield.adapter.run { (this as MomentsLabelAdapter).replaceData(model) }
        // Defaults to 0 when absent, which runs no branch below.
        val range = intent.getIntExtra("request_range", 0)
        val tags = intent?.getParcelableArrayListExtra<TagBean>("result_tags")
        // 1 public, 2 private, 4 only the given tags, 8 all but the given tags
        when (range) {
            1 -> view_all.callOnClick()
            2 -> view_private.callOnClick()
            4 -> {
                view_appoint.callOnClick()
                // Selected ids are added after replaceData. With no result_tags, the list opens
                // with nothing checked.
                tags?.apply {
                    forEach {
                        rv_appoint.adapter.run {
                            (this as MomentsLabelAdapter).getSelectedTagIds().add(it.tagId)
                        }
                    }
                }
            }
            8 -> {
                view_shield.callOnClick()
                tags?.apply {
                    forEach {
                        rv_shield.adapter.run {
                            (this as MomentsLabelAdapter).getSelectedTagIds().add(it.tagId)
                        }
                    }
                }
            }
        }
        loading.showContent()
    }

    override fun onTagResult(code: Int, message: String?) {
        // Any failure code is handled the same way: the error view shows the message with the
        // empty image and a click listener built on this activity.
        loading.showError(message, R.mipmap.common_empty_img, MomentsLabelClickListener(this))
    }

    override fun onClick(view: View?) {
        // Every checkmark and both arrows are cleared first, so only the clicked row ends up
        // marked.
        view_all.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.GONE
        view_private.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.GONE
        view_appoint.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.GONE
        view_shield.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.GONE
        view_appoint.findViewById<ImageView>(R.id.iv_show_bottom).visibility = View.GONE
        view_shield.findViewById<ImageView>(R.id.iv_show_bottom).visibility = View.GONE
        when (view?.id) {
            // Public and private close both tag lists.
            R.id.view_all -> {
                if (view_all.findViewById<ImageView>(R.id.iv_checkbox).visibility == View.VISIBLE) return
                view_all.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.VISIBLE
                rv_appoint.visibility = View.GONE
                rv_shield.visibility = View.GONE
            }
            R.id.view_private -> {
                if (view_private.findViewById<ImageView>(R.id.iv_checkbox).visibility == View.VISIBLE) return
                view_private.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.VISIBLE
                rv_appoint.visibility = View.GONE
                rv_shield.visibility = View.GONE
            }
            R.id.view_appoint -> {
                if (view_appoint.findViewById<ImageView>(R.id.iv_checkbox).visibility == View.VISIBLE) return
                view_appoint.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.VISIBLE
                rv_shield.visibility = View.GONE
                // Tapping appoint while its list is hidden opens the list and shows the arrow.
                // Tapping it again closes the list and leaves the arrow hidden, while the
                // checkmark stays on appoint.
                if (rv_appoint.visibility == View.VISIBLE) rv_appoint.visibility = View.GONE
                else {
                    rv_appoint.visibility = View.VISIBLE
                    view_appoint.findViewById<ImageView>(R.id.iv_show_bottom).visibility = View.VISIBLE
                }
            }
            R.id.view_shield -> {
                if (view_shield.findViewById<ImageView>(R.id.iv_checkbox).visibility == View.VISIBLE) return
                view_shield.findViewById<ImageView>(R.id.iv_checkbox).visibility = View.VISIBLE
                rv_appoint.visibility = View.GONE
                if (rv_shield.visibility == View.VISIBLE) rv_shield.visibility = View.GONE
                else {
                    rv_shield.visibility = View.VISIBLE
                    view_shield.findViewById<ImageView>(R.id.iv_show_bottom).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both setups build a fresh adapter, so calling one again drops that list's tags and
     * selection.
     */
    fun setupAppointList() {
        rv_appoint.layoutManager = LinearLayoutManager(this)
        rv_appoint.adapter = MomentsLabelAdapter()
    }

    fun setupShieldList() {
        rv_shield.layoutManager = LinearLayoutManager(this)
        rv_shield.adapter = MomentsLabelAdapter()
    }

    companion object

}
