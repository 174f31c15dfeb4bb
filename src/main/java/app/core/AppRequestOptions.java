/*
 * Narrows Glide's RequestOptions so each option call in a chain returns AppRequestOptions. Every
 * override calls the superclass and casts the result, which expects the superclass to return this
 * object or a copy of the same runtime class. The class is final, so no further subtype can widen
 * these return types again. AppRequestManager stores its default options as this type.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

final public class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    /**
     * Once set, later changes to locked options go to a copy instead of failing. The copy keeps
     * this class because clone is overridden below.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions lock() {
        // After locking, further option calls are rejected unless autoClone is in effect.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean isCacheable) {
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions clone() {
        // The cast holds because a copy made through Object.clone has the same runtime class as
        // the receiver.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy transformation) {
        return (AppRequestOptions) super.downsample(transformation);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> transformation) {
        // Copies the given options on top of this one's and returns the narrowed type.
        // AppRequestManager relies on this to convert plain defaults.
        return (AppRequestOptions) super.apply(transformation);
    }

    @Override
    public AppRequestOptions format(DecodeFormat imageDecoder) {
        // Sets the decode format; the parameter is used as given.
        return (AppRequestOptions) super.format(imageDecoder);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> option) {
        // Only Bitmap transformations are accepted here.
        return (AppRequestOptions) super.transform(option);
    }

    @Override
    public AppRequestOptions signature(Key option) {
        return (AppRequestOptions) super.signature(option);
    }
}
