package app.core;

import android.content.Context;
import android.net.Uri;

import d.b.a.l_2;
import d.b.a.m;

/**
 * Builds AppRequestBuilder instances so the casts in the builder and options classes hold.
 */
public class AppRequestManager extends m {
    public AppRequestManager(d.b.a.c_2 glide, d.b.a.s.h_2 lifecycle, d.b.a.s.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Every typed load passes through here, which is why the casts in the other overrides succeed.
     */
    @Override
    public l_2 a(Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public l_2 b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public l_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public l_2 a(Uri uri) {
        return (AppRequestBuilder) super.a(uri);
    }

    @Override
    public l_2 a(Integer resourceId) {
        return (AppRequestBuilder) super.a(resourceId);
    }

    /**
     * Options of another type are copied into a fresh AppRequestOptions before storing, so stored
     * defaults always have that type.
     */
    @Override
    public void a(d.b.a.v.f_2 defaultOptions) {
        if (defaultOptions instanceof AppRequestOptions) {
            super.a(defaultOptions);
        } else {
            super.a(new AppRequestOptions().a(defaultOptions));
        }
    }

    /**
     * Goes through c() so string loads use the same builder that c() returns.
     */
    @Override
    public l_2 a(String string) {
        return (AppRequestBuilder) c().a(string);
    }
}
