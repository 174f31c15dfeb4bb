/*
 * Sets up Glide for the app. Image URLs are loaded through OkHttp, the disk cache is limited to 10
 * MiB in internal cache storage, and images decode to full-colour bitmaps by default. Scanning the
 * manifest for Glide modules is turned off.
 */
package com.welritix.apps.android.betdata;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

public class BetDataGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Loads GlideUrl models to InputStream through OkHttp instead of the default loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk cache may hold before old entries
        // are evicted.
        int diskCacheSizeLimit = 10 * 1024 * 1024;
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(context, "image_manager_disk_cache", diskCacheSizeLimit));

        // ARGB_8888 uses 4 bytes per pixel, twice RGB_565, in exchange for full colour and alpha.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888);

        builder.setDefaultRequestOptions(requestOptions);

        int defaultBitmapPoolSize = 6;
        builder.setLogLevel(defaultBitmapPoolSize);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from searching the manifest for more modules, so only this
        // module's settings apply.
        return false;
    }
}
