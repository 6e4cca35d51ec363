package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

/**
 * Options subclass that narrows each inherited setter's return type so chained calls stay
 * GlideRequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    public GlideRequestOptions D() {
        // Unlike the other overrides, this one calls super and returns this rather than casting
        // the result.
        super.D();
        return this;
    }

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions E() {
		// Each cast assumes super returns this or a clone of the same runtime class.
		return (GlideRequestOptions) super.E();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions F() {
		return (GlideRequestOptions) super.F();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions G() {
		return (GlideRequestOptions) super.G();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions d(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.d(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions c(boolean flag) {
		return (GlideRequestOptions) super.c(flag);
	}

	@CheckResult
	@Override
	public GlideRequestOptions clone() {
		// A clone keeps the runtime class, so the cast holds as long as super.clone uses
		// Object.clone.
		return (GlideRequestOptions) super.clone();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions b(boolean flag) {
		return (GlideRequestOptions) super.b(flag);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions c() {
		return (GlideRequestOptions) super.c();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions b(int overrideWidth, int overrideHeight) {
		return (GlideRequestOptions) super.b(overrideWidth, overrideHeight);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions b() {
		return (GlideRequestOptions) super.b();
	}

	/**
	 * The size multiplier is annotated to the range 0 to 1.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
		return (GlideRequestOptions) super.a(sizeMultiplier);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(boolean flag) {
		return (GlideRequestOptions) super.a(flag);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequestOptions) super.a(strategy);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@NonNull Priority priority) {
		return (GlideRequestOptions) super.a(priority);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@Nullable Drawable drawable) {
		return (GlideRequestOptions) super.a(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions a(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.a(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@NonNull DecodeFormat decodeFormat) {
		return (GlideRequestOptions) super.a(decodeFormat);
	}

	@Override
	@NonNull
	@CheckResult
	public <Y> GlideRequestOptions a(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideRequestOptions) super.a(option, value);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@NonNull Class<?> resourceClass) {
		return (GlideRequestOptions) super.a(resourceClass);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions a(@NonNull DownsampleStrategy downsampleStrategy) {
		return (GlideRequestOptions) super.a(downsampleStrategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.a(transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> option) {
		return (GlideRequestOptions) super.a(option);
	}

	/**
	 * The result of super.a() is cast like the other setters.
	 */
	@Override
	@NonNull
	public GlideRequestOptions a() {
		return (GlideRequestOptions) super.a();
	}
}
