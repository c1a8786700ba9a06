/*
 * Narrows the return type of Glide's RequestBuilder methods to TypedRequestBuilder, keeping the
 * transcode type, so a chain of calls stays in this type. Instances come from
 * AppRequestManager.as, which calls the package-private constructor; asBitmap, asDrawable and load
 * there cast their results to this class. Each override calls the superclass method and casts its
 * result, relying on that method returning this builder or a copy of it. Methods not overridden
 * here return the plain RequestBuilder and end the typed chain.
 */
package app.browse.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The app's {@link RequestBuilder} whose chaining methods return this type.
 *
 * @param <TranscodeType> what the resource is being decoded to
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in this package, such as AppRequestManager, creates builders.
     */
    TypedRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // required override methods for chaining

    @Override
    public TypedRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> targetListener) {
        // Adds to any listeners already set rather than replacing them, unlike listener().
        return (TypedRequestBuilder<TranscodeType>) super.addListener(targetListener);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Accepts typed or untyped options; the builder's own type stays TypedRequestBuilder
        // either way.
        return (TypedRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // The cast relies on the copy keeping the runtime class, as Object.clone does.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat compressFormat) {
        // Sets the format used when the transformed result is written to the disk cache.
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> error(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(Object model) {
        // Takes any model; for string arguments Java picks the more specific String overload
        // below.
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        // Pixel size used instead of the target view's size.
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(int resId) {
        // Drawable resource shown while the load runs.
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it forces a fresh load instead of a
     * cached hit.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> signature(Key key) {
        return (TypedRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // The range is 0 to 1; at 0.25 a 400x400 target decodes at 100x100.
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // Skips only the memory cache; the disk cache is governed by diskCacheStrategy.
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail can be any RequestBuilder of the same transcode type, not only a typed
        // one.
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // This override accepts only bitmap transformations.
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Lets source loads run on an unbounded thread pool rather than the default bounded one.
        return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

}
