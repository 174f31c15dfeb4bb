package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.b.a.i_2;
import d.b.a.l_2;
import d.b.a.m;
import d.b.a.n;
import d.b.a.r.n.k_2;
import d.b.a.v.a_2;

/**
 * Keeps the builder type across chained calls; every cast assumes the parent returns this same
 * object.
 */
public class AppRequestBuilder<TranscodeType> extends l_2 implements Cloneable {
    public AppRequestBuilder(d.b.a.c_2 glide, m requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public l_2 a(Integer resourceId) {
        return (AppRequestBuilder) super.a(resourceId);
    }

    @Override
    public a_2 a(float sizeMultiplier) {
        return (AppRequestBuilder) super.a(sizeMultiplier);
    }

    @Override
    public a_2 b(boolean isCacheable) {
        return (AppRequestBuilder) super.b(isCacheable);
    }

    @Override
    public a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public a_2 f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public a_2 a(k_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.a(diskCacheStrategy);
    }

    @Override
    public a_2 a(i_2 priority) {
        return (AppRequestBuilder) super.a(priority);
    }

    @Override
    public a_2 a(Drawable errorPlaceholder) {
        return (AppRequestBuilder) super.a(errorPlaceholder);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public a_2 a(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder) super.a(onlyRetrieveFromCache);
    }

    @Override
    public a_2 a(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public a_2 a(d.b.a.r.p.c.l_2 transformation) {
        return (AppRequestBuilder) super.a(transformation);
    }

    @Override
    public a_2 a(d.b.a.r.g_2 option, Object value) {
        return (AppRequestBuilder) super.a(option, value);
    }


    @Override
    public a_2 a(Class resourceClass) {
        return (AppRequestBuilder) super.a(resourceClass);
    }

    /**
     * Both this and the one-argument overload below go through a_6, so applying options always
     * takes the same path.
     */
    @Override
    public l_2 a_6(a_2 requestOptions) {
        return (AppRequestBuilder) super.a_6(requestOptions);
    }

    @Override
    public a_2 a(a_2 requestOptions) {
        return (AppRequestBuilder) super.a_6(requestOptions);
    }

    @Override
    public a_2 a(d.b.a.r.f_2 option) {
        return (AppRequestBuilder) super.a(option);
    }

    /**
     * These setters ignore the parent's return value and return this, so chaining keeps this
     * builder even if the parent returns another object.
     */
    @Override
    public l_2 a(n target) {
        super.a(target);
        return this;
    }

    @Override
    public l_2 a(d.b.a.v.e_2 targetListener) {
        super.a(targetListener);
        return this;
    }

    @Override
    public l_2 a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public l_2 a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public l_2 a(Uri uri) {
        super.a(uri);
        return this;
    }

    /**
     * Delegates to the two-argument overload with true rather than to the parent directly.
     */
    @Override
    public a_2 a(d.b.a.r.l_2 option) {
        return (AppRequestBuilder) a(option, true);
    }


}
