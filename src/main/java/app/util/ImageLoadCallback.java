/*
 * Passes a video thumbnail file from ImageLoader.loadImageWithCallback to its ImageCallback, but
 * only while the view's tag still holds this request's key. Success and error both remove the key
 * from the shared loading list, so the view can start a new extraction.
 */
package app.util;

import android.widget.ImageView;

import app.net.observer.SuccessObserver;

import com.wechatgj.app.R;

import java.io.File;

public final class ImageLoadCallback extends SuccessObserver<File> {

    public final ImageView imageView;
    public final String requestKey;
    public final ImageLoader.ImageCallback listener;


    public ImageLoadCallback(ImageView imageView, String requestKey, ImageLoader.ImageCallback listener) {
        this.imageView = imageView;
        this.requestKey = requestKey;
        this.listener = listener;
    }

    @Override
    public void onSuccess(File model) {
        Object oldTag = imageView.getTag(R.id.tag_first);
        if (oldTag.equals(requestKey)) {
            listener.onLoaded(model);
        }
        ImageLoader.getLoadingKeys().remove(requestKey);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ImageLoader.getLoadingKeys().remove(requestKey);
    }
}
