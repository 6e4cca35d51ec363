/*
 * Finishes ImageLoader.loadImage after a thumbnail is extracted. If the view's tag still equals
 * this request's key, Glide loads the file with a grey placeholder and center crop. The key then
 * leaves the loading list, on success and on error alike.
 */
package app.util;

import android.widget.ImageView;

import app.glide.GlideApp;
import app.net.observer.SuccessObserver;

import com.wechatgj.app.R;

import java.io.File;

public final class ThumbnailCallback extends SuccessObserver<File> {

    public final ImageView imageView;
    public final String requestKey;


    public ThumbnailCallback(ImageView imageView, String requestKey) {
        this.imageView = imageView;
        this.requestKey = requestKey;
    }

    @Override
    public void onSuccess(File model) {
        Object oldTag = imageView.getTag(R.id.tag_first);
        // A reused view that a newer request has tagged keeps its newer image.
        if (oldTag.equals(requestKey)) {
            GlideApp.with(imageView)
                    .load(model)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .centerCrop()
                    .listener(new ImageUtils.BitmapSizeListener(imageView))
                    .into(imageView);
        }
        ImageLoader.getLoadingKeys().remove(requestKey);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ImageLoader.getLoadingKeys().remove(requestKey);
    }
}
