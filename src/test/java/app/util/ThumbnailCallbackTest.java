package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A generated video thumbnail goes through GlideApp into the view that still waits for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailCallbackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thumbnailLoadsIntoTheViewThatAskedForIt() {
        ImageView view = new ImageView(app);
        view.setTag(R.id.tag_first, "k1");
        ImageLoader.getLoadingKeys().add("k1");

        Observable.just(new File(app.getCacheDir(), "v.jpg")).subscribe(new ThumbnailCallback(view, "k1"));

        // The request has started: the placeholder colour shows until the frame is decoded.
        assertTrue(view.getDrawable() instanceof ColorDrawable);
        assertEquals(app.getResources().getColor(R.color.color_e7e7e7), ((ColorDrawable) view.getDrawable()).getColor());
        assertFalse(ImageLoader.getLoadingKeys().contains("k1"));
    }

    @Test
    public void reusedViewKeepsItsNewContent() {
        ImageView view = new ImageView(app);
        view.setTag(R.id.tag_first, "k2");
        ImageLoader.getLoadingKeys().add("k1");

        Observable.just(new File(app.getCacheDir(), "v.jpg")).subscribe(new ThumbnailCallback(view, "k1"));

        assertNull(view.getDrawable());
        assertFalse(ImageLoader.getLoadingKeys().contains("k1"));
    }
}
