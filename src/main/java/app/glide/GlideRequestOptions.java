/*
 * A RequestOptions subclass whose setters are re-declared to return GlideRequestOptions, so option
 * chains keep the subtype. Each override calls the superclass and casts the result. The cast holds
 * because the superclass returns this instance or a clone, and a clone keeps the runtime class.
 * GlideRequestManager.setRequestOptions wraps plain RequestOptions into this type. lock and
 * autoClone control whether later setters change this instance or a copy.
 */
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

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Once locked, these options reject further changes made directly on them; clone() yields an
     * unlocked copy that can be modified.
     */
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

	/**
	 * The optional transforms are skipped for resource types that lack a matching transformation,
	 * rather than failing the load.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalCenterCrop() {
		return (GlideRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalCenterInside() {
		return (GlideRequestOptions) super.optionalCenterInside();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions optionalFitCenter() {
		return (GlideRequestOptions) super.optionalFitCenter();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.placeholder(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions useAnimationPool(boolean flag) {
		return (GlideRequestOptions) super.useAnimationPool(flag);
	}

	/**
	 * Object cloning keeps the runtime class, so the cast holds; changes to the copy do not touch
	 * this instance.
	 */
	@CheckResult
	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions) super.clone();
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions skipMemoryCache(boolean flag) {
		return (GlideRequestOptions) super.skipMemoryCache(flag);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions dontAnimate() {
		return (GlideRequestOptions) super.dontAnimate();
	}

	/**
	 * Both sizes are in pixels. For example, override(200, 100) decodes for a 200 by 100 target
	 * regardless of the view's size.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
		return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions centerCrop() {
		return (GlideRequestOptions) super.centerCrop();
	}

	/**
	 * The value is limited to the range 0 to 1. For example, 0.25 on an 800 by 600 target decodes
	 * at 200 by 150.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
		return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	/**
	 * With true, only cached data is used; a cache miss fails instead of fetching from the source.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
		return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	/**
	 * The strategy decides whether original data, transformed results, both or neither are written
	 * to the disk cache.
	 */
	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions priority(@NonNull Priority priority) {
		return (GlideRequestOptions) super.priority(priority);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions error(@Nullable Drawable drawable) {
		return (GlideRequestOptions) super.error(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions error(@DrawableRes int resourceId) {
		return (GlideRequestOptions) super.error(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
		return (GlideRequestOptions) super.format(decodeFormat);
	}

	@Override
	@NonNull
	@CheckResult
	public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideRequestOptions) super.set(option, value);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
		return (GlideRequestOptions) super.decode(resourceClass);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
		return (GlideRequestOptions) super.downsample(downsampleStrategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.transform(transformation);
	}

	/**
	 * Settings present in the given options override the matching ones here; settings it leaves
	 * unset are kept.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> option) {
		return (GlideRequestOptions) super.apply(option);
	}

	/**
	 * The result of super.autoClone() is cast like the other setters.
	 */
	@Override
	@NonNull
	public GlideRequestOptions autoClone() {
		// Auto-clone also locks the options, so afterwards each setter works on a clone and
		// returns it, leaving this instance unchanged.
		return (GlideRequestOptions) super.autoClone();
	}
}
