/*
 * Shows first-frame thumbnails of videos in image views, extracting and saving a JPEG when none is
 * cached yet. Each request gets a key made of a random UUID, a colon and the video path. The key
 * goes into the view's tag and, while extraction runs, into the static loadingKeys list. The job
 * is bound to the view's lifecycle provider and ends in ThumbnailCallback or ImageLoadCallback,
 * which act only if the tag still equals their key and then remove it.
 */
package app.util;

import android.content.ContextWrapper;
import android.widget.ImageView;

import app.util.FileNameUtil;
import app.glide.GlideApp;
import app.net.schedule.SchedulerTransformers;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageLoader {

    /**
     * Added before a job is subscribed and removed by ThumbnailCallback or ImageLoadCallback when
     * that job succeeds or fails.
     */
    public static List<String> loadingKeys = new ArrayList<>();

    public static List getLoadingKeys() {
        return loadingKeys;
    }


    /**
     * 加载视频截图，本地没有缓存时先生成再显示
     */
    public static void loadImage(final ImageView view, final String path) {
        // The view's context must be a LifecycleProvider or a ContextWrapper whose base context is
        // one; any other context makes the cast throw ClassCastException.
        LifecycleProvider provider;
        if (view.getContext() instanceof LifecycleProvider) {
            provider = (LifecycleProvider) view.getContext();
        } else {
            provider = (LifecycleProvider) ((ContextWrapper) view.getContext()).getBaseContext();
        }

        // For path /v/a.mp4 this gives "<uuid>:/v/a.mp4"; the random part keeps each call's key
        // distinct even for the same video.
        String key = UUID.randomUUID().toString() + ":" + path;
        // The cache name depends only on the path, so every request for one video shares the same
        // JPEG.
        File file = new File(AppStorage.getInstance().getImageDir() + "/" + FileNameUtil.toFileName(path) + ".jpg");

        if (file.exists()) {
            // The view's key is replaced, so a job still running for an earlier video leaves it alone.
            view.setTag(R.id.tag_first, key);
            GlideApp.with(view)
                    .load(file)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .centerCrop()
                    .listener(new ImageUtils.BitmapSizeListener(view))
                    .into(view);
        } else {
            // A job for this view and video is already running, so no second extraction is started.
            if (isLoadingPath(view, path)) {
                return;
            }
            // Puts the grey color into the view during extraction, replacing any image a reused
            // view still shows.
            GlideApp.with(view)
                    .load(R.color.color_e7e7e7)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageUtils.BitmapSizeListener(view))
                    .into(view);
            // Registered and tagged before subscribing, so isLoadingPath and the callbacks already
            // see the key while the job runs.
            loadingKeys.add(key);
            view.setTag(R.id.tag_first, key);
            Observable.just(path)
                    .flatMap(new Function<String, ObservableSource<File>>() {
                        @Override
                        public ObservableSource<File> apply(String string) {
                            // Checks the cache again when the job runs and writes a frame only if
                            // the file is still absent; the same File is emitted either way.
                            File file = new File(AppStorage.getInstance().getImageDir() + "/" + FileNameUtil.toFileName(path) + ".jpg");
                            if (!file.exists()) {
                                ImageUtils.saveBitmap(ImageUtils
                                        .getVideoFrame(path, 1), FileNameUtil.toFileName(path));
                            }
                            return Observable.just(file);
                        }
                    })
                    .compose(SchedulerTransformers.bindToLifecycle(provider))
                    .subscribe(new ThumbnailCallback(view, key));
        }
    }


    /**
     * 取得视频截图文件，本地没有缓存时先生成，再通过回调返回
     */
    public static void loadImageWithCallback(final ImageView view, final String path, ImageCallback callback) {
        // Same key, cache path and duplicate check as loadImage, but the file is handed to
        // callback instead of being loaded by Glide.
        LifecycleProvider provider;
        if (view.getContext() instanceof LifecycleProvider) {
            provider = (LifecycleProvider) view.getContext();
        } else {
            provider = (LifecycleProvider) ((ContextWrapper) view.getContext()).getBaseContext();
        }


        String key = UUID.randomUUID().toString() + ":" + path;
        File file = new File(AppStorage.getInstance().getImageDir() + "/" + FileNameUtil.toFileName(path) + ".jpg");

        if (file.exists()) {
            view.setTag(R.id.tag_first, key);
            // On a cache hit the callback runs at once on the calling thread, and nothing is
            // loaded into the view.
            callback.onLoaded(file);
        } else {
            // Skips when this view already has a running extraction for the same video.
            if (isLoadingPath(view, path)) {
                return;
            }
            GlideApp.with(view)
                    .load(R.color.color_e7e7e7)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .into(view);
            loadingKeys.add(key);
            view.setTag(R.id.tag_first, key);
            Observable.just(path)
                    .flatMap(new Function<String, ObservableSource<File>>() {
                        @Override
                        public ObservableSource<File> apply(String string) {
                            File file = new File(AppStorage.getInstance().getImageDir() + "/" + FileNameUtil.toFileName(path) + ".jpg");
                            if (!file.exists()) {
                                ImageUtils.saveBitmap(ImageUtils
                                        .getVideoFrame(path, 1), FileNameUtil.toFileName(path));
                            }
                            return Observable.just(file);
                        }
                    })
                    .compose(SchedulerTransformers.bindToLifecycle(provider))
                    .subscribe(new ImageLoadCallback(view, key, callback));
        }
    }


    /**
     * True only when the view's tag is a key still in loadingKeys and the text after its first
     * colon equals path. A UUID string has no colon, so "<uuid>:/v/a.mp4" yields "/v/a.mp4". A
     * finished key, another video or an untagged view gives false.
     */
    private static boolean isLoadingPath(ImageView view, String path) {
        String running = (String) view.getTag(R.id.tag_first);
        return running != null && loadingKeys.contains(running)
                && running.substring(running.indexOf(':') + 1).equals(path);
    }


    public interface ImageCallback {
        void onLoaded(Object o);
    }


}
