/*
 * Loads the image handed over by an ImageLoader callback into a list row's iv_video view. The
 * image is centre-cropped with 5-pixel rounded corners, and a grey colour shows while it loads and
 * if it fails.
 */
package app.mine.listeners

import android.view.View
import android.widget.ImageView
import app.glide.GlideApp
import app.util.ImageLoader
import android.content.Context
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class CollectImageBinder(
    private val host: Context,
    private val holder: BaseViewHolder
) : ImageLoader.ImageCallback {

    override fun onLoaded(url: Any?) {
        GlideApp.with(host)
            .load(url)
            .placeholder(R.color.color_e7e7e7)
            .centerCrop()
            .error(R.color.color_e7e7e7)
            .override(host.resources
                .getDimensionPixelSize(R.dimen.qb_px_200))
            .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
            .into(holder.getView<View>(R.id.iv_video) as ImageView)
    }

}
