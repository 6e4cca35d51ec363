/*
 * Shows a video's preview image inside a RelativeLayout inflated from layout_video. setView loads
 * the image from a URL through ImageLoader and makes the whole view clickable with a
 * VideoSaveClickListener given this view and the URL. getImage returns a snapshot of the image
 * view.
 */
package com.brinetra.apollo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ImageLoader;
import app.chat.widget2.VideoSaveClickListener;

import com.wechatgj.app.R;

public final class VideoView extends RelativeLayout {
    public ImageView videoImage;

    public VideoView(Context context) {
        super(context);
        this.initView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached straight to this view, so the returned view is this layout itself and iv_video
        // is found within it.
        View view = inflater.inflate(R.layout.layout_video, this, true);
        this.videoImage = view.findViewById(R.id.iv_video);
    }

    /**
     * The drawing cache is on only for the read, and the bitmap is taken through createBitmap
     * before the cache is switched off again. Returns null when the image view is missing or the
     * cache yields nothing.
     */
    public final Bitmap getImage() {
        if (this.videoImage != null)
            this.videoImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = this.videoImage != null ? this.videoImage.getDrawingCache() : null;
        if (bitmap != null)
            bitmap = Bitmap.createBitmap(bitmap);
        if (this.videoImage != null)
            this.videoImage.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public final void setView(String url) {
        ImageLoader.loadImage(this.videoImage, url);
        OnClickListener onClickListener = new VideoSaveClickListener(this, url);
        this.setOnClickListener(onClickListener);
    }
}
