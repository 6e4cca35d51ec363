package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brinetra.apollo.bean.MessageType;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Picture helpers of the chat and moments lists: sizing an image view to its picture, video
 * frames as thumbnails, saving pictures into the user's image directory, and telling a GIF (sent as
 * an emoji picture) from a still picture.
 */
public class ImageUtils {

    /**
     * Gives the view the picture's proportions, its longer side a third of the screen width.
     */
    static void fitView(ImageView view, Drawable resource) {
        int w = resource.getIntrinsicWidth();
        int h = resource.getIntrinsicHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (w <= 0 || h <= 0 || params == null) {
            return;
        }
        int max = ScreenUtils.getScreenWidth(view.getContext()) / 3;
        if (w >= h) {
            params.width = max;
            params.height = max * h / w;
        } else {
            params.height = max;
            params.width = max * w / h;
        }
        view.setLayoutParams(params);
    }

    /**
     * Sizes a video thumbnail's view to the frame once it has loaded.
     */
    public static class BitmapSizeListener implements RequestListener<Drawable> {
        public final ImageView imageView;

        public BitmapSizeListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            fitView(imageView, resource);
            return false;
        }
    }

    /**
     * Sizes a chat picture's view to the picture once it has loaded; position is the row's.
     */
    public static class ImageSizeListener implements RequestListener<Drawable> {
        public final ImageView imageView;
        public final int position;

        public ImageSizeListener(ImageView imageView, int position) {
            this.imageView = imageView;
            this.position = position;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            fitView(imageView, resource);
            return false;
        }
    }

    /**
     * A frame of a local or remote video at the given time (microseconds), or null.
     */
    public static Bitmap getVideoFrame(String path, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(timeUs);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the bitmap as imageDir/name.jpg; a null bitmap writes nothing.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        File file = new File(AppStorage.getInstance().getImageDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message type for sending the picture at url or path: 47 for a GIF, else 3. Reads the
     * file's first bytes, so it must run off the main thread.
     */
    public static Integer detectImageType(String url) {
        byte[] head = new byte[4];
        int read = 0;
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
            while (read < head.length) {
                int n = in.read(head, read, head.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return MessageType.MESSAGE_IMAGE;
        }
        boolean gif = read == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        return gif ? MessageType.MESSAGE_INNER_IMAGE : MessageType.MESSAGE_IMAGE;
    }

    /**
     * Saves the picture the view shows under the url's cache name in the image directory and tells
     * the user.
     */
    public static void saveViewImage(Context context, View view, String url) {
        Bitmap bitmap = null;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        } else if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        if (bitmap == null) {
            ToastUtils.showToast(context, "保存失败");
            return;
        }
        saveBitmap(bitmap, FileNameUtil.getFileName(url));
        ToastUtils.showToast(context, "图片已保存");
    }
}
