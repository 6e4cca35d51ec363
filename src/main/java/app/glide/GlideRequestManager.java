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

/**
 * Request manager that returns GlideRequestBuilder from every load method and keeps options as
 * GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                  @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> b() {
        // Bitmap, Drawable and GifDrawable builders rely on super routing through the a(Class)
        // override below.
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> d() {
        return (GlideRequestBuilder<GifDrawable>) super.d();
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> a(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the subclass directly from the fields d and e, so every typed builder is a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> a(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> a(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.a(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadFile(@Nullable File file) {
        // The file, resource-id and model loaders are new names over super.a, returning Drawable
        // builders.
        return (GlideRequestBuilder<Drawable>) super.a(file);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadResourceId(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadModel(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    public void a(@NonNull RequestOptions toSet) {
        // Stored options are always GlideRequestOptions; other option types are copied into a new
        // instance first.
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            // Applying toSet to a fresh GlideRequestOptions leaves the caller's object unchanged.
            super.a(new GlideRequestOptions().a(toSet));
        }
    }
}
