package com.welritix.apps.android.betdata;

import android.content.Context;

import b.y.y;

import d.b.a.c_2;
import d.b.a.d_2;
import d.b.a.e_2;
import d.b.a.k_2;
import d.b.a.r.b_2;
import d.b.a.r.n.c0.f_2;
import d.b.a.r.o.g_2;
import d.b.a.t.a_2;

import java.io.InputStream;

public class BetDataGlideModule extends a_2 {

    @Override
    public void a(Context context, c_2 glide, k_2 registry) {
        // Adds a loader from g_2 to InputStream to the registry's loaders.
        registry.a.b(g_2.class, InputStream.class, new d.b.a.q.a.c_2.a_2 ());
    }
    @Override
    public void a(Context context, d_2 builder) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB disk cache.
        int diskCacheSizeLimit = 10 * 1024 * 1024;
        builder.h =
                new f_2(context, "image_manager_disk_cache", diskCacheSizeLimit);

        // These default request options prefer ARGB_8888 bitmaps.
        d.b.a.v.f_2 requestOptions = new d.b.a.v.f_2()
                .a(b_2.PREFER_ARGB_8888);

        e_2 calculator =
                new e_2(builder, requestOptions);
        // Fails at once if the calculator is null instead of later inside the builder.
        y.a(calculator, "Argument must not be null");
        builder.l = calculator;

        int defaultBitmapPoolSize = 6;
        builder.k = defaultBitmapPoolSize;
    }

    @Override
    public boolean a() {
        return false;
    }
}
