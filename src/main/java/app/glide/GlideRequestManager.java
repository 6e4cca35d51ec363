/*
 * A request manager subclass that makes every typed request a GlideRequestBuilder. as(Class)
 * builds the subclass directly, and asBitmap, asDrawable, asGif and the load overloads go through
 * the superclass, which reaches as(Class); that is why their casts succeed. setRequestOptions also
 * wraps any plain RequestOptions in a GlideRequestOptions, so the options this manager keeps are
 * of that subclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    /**
     * The arguments pass unchanged to RequestManager; the lifecycle ties the pausing and clearing
     * of requests to the owning screen.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                  @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // Bitmap, Drawable and GifDrawable builders rely on super routing through the as(Class)
        // override below.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the subclass directly from the fields glide and context, so every typed builder is a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * Each load overload goes through asDrawable, so the result is a Drawable builder that already
     * holds the model.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * For example, a plain RequestOptions with centerCrop set becomes a fresh GlideRequestOptions
     * with the same centerCrop applied on top of defaults.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // An instance that is already the subclass passes through as is, without being rewrapped
        // or copied.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
