/*
 * Renders each quick-reply item as an item_quick_reply row: the title is always set, and the
 * video, image, voice and description views are shown only for msgType 8, 2, 4 and 1 respectively.
 * The spacer's visibility comes from the constructor flag, which is fixed for the adapter's
 * lifetime. Images load through Glide with a centre crop and 5-pixel rounded corners. Voice length
 * is turned from milliseconds into whole seconds.
 */
package com.brinetra.apollo.ui.message.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brinetra.apollo.bean.QuickReplyBean
import app.glide.GlideApp
import app.chat.widget.PhotoClickListener
import com.brinetra.apollo.widget.VideoView
import com.brinetra.apollo.widget.VoiceView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R
import kotlin.math.roundToLong

class QuickReplyListAdapter(private var hideBlank: Boolean) : BaseQuickAdapter<QuickReplyBean, BaseViewHolder>(R.layout.item_quick_reply) {

    override fun convert(helper: BaseViewHolder, item: QuickReplyBean) {
        helper.setText(R.id.tv_title, (item.title))
        // Each view's visibility is decided separately, so any other msgType shows only the title.
        helper.setGone(R.id.video, item.msgType == 8)
        helper.setGone(R.id.image, item.msgType == 2)
        helper.setGone(R.id.view_voice, item.msgType == 4)
        helper.setGone(R.id.tv_desc, item.msgType == 1)
        helper.setGone(R.id.view_blank,hideBlank)
        //视频
        when (item.msgType) {
            8 -> {
                helper.getView<VideoView>(R.id.video).setView(item.mediaUrl)
            }
            2 -> {
                //图片
                GlideApp.with(mContext)
                        .load(item.mediaUrl)
                        .placeholder(R.color.color_e7e7e7)
                        .error(R.color.color_e7e7e7)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                        .into(helper.getView<View>(R.id.image) as ImageView)
                // The listener gets the adapter and the item, so a tap can open the clicked item's
                // image.
                helper.getView<View>(R.id.image).setOnClickListener(PhotoClickListener(this, item))
            }
            4 -> {
                //语音
                helper.getView<VoiceView>(R.id.view_voice).bindVoice((item.mediaUrl + item.materialId), (item.voiceTime / (1000.0f)).roundToLong(), item.mediaUrl)
            }
            1 -> {
                helper.setText(R.id.tv_desc, item.description)
            }
        }
    }

    companion object {
        @JvmStatic
        fun contextOf(adapter: QuickReplyListAdapter): android.content.Context = adapter.mContext
    }
}
