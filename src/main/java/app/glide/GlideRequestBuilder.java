package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Builder subclass that narrows inherited return types so chains keep GlideRequestBuilder typing.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies state from another builder under a new transcode class.
     */
    public GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public GlideRequestBuilder(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> E() {
        // Casts assume super returns this or a builder of the same runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.E();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder<TranscodeType>) super.F();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> J() {
        // Builds a File request from this builder and applies options A to it; this builder is
        // left unchanged.
        return new GlideRequestBuilder<>(File.class, this).a(A);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> c(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.c(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> b(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.b(b);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withOverrideSize(int size) {
        // Despite the name, it forwards to super.c with the single size value.
        return (GlideRequestBuilder<TranscodeType>) super.c(size);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> b(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withoutTransition() {
        // Forwards to the no-argument super.c.
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Cloning keeps the runtime class, so the cast to this subclass holds.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withClonedOptions() {
        // Forwards to the no-argument super.b.
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> listener) {
        // Forwards to super.b with the listener, as opposed to a(listener) below.
        return (GlideRequestBuilder<TranscodeType>) super.b(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The size multiplier is annotated to the range 0 to 1.
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.a(b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull DiskCacheStrategy s) {
        return (GlideRequestBuilder<TranscodeType>) super.a(s);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> option) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
        // Model and listener setters return this instead of casting super's result, so they always
        // yield this same builder.
        super.a(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        // The resource-id overload casts super's result like the other setters.
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

}
