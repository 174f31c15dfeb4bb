package app.core;

import android.graphics.drawable.Drawable;

import d.b.a.i_2;
import d.b.a.r.n.k_2;
import d.b.a.r.p.c.l_2;
import d.b.a.v.a_2;

/**
 * Overrides narrow each inherited call to this type so chained option calls stay
 * AppRequestOptions; every super result must really be this type or the cast throws.
 */
final public class AppRequestOptions extends d.b.a.v.f_2 implements Cloneable {

    @Override
    public a_2 a(k_2 diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public a_2 a(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.a(onlyRetrieveFromCache);
    }

    @Override
    public a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a_2 a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public a_2 a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    /**
     * Sets the flag directly and returns this instance instead of delegating, so any extra work
     * the parent's version would do is not run.
     */
    @Override
    public a_2 d() {
        u = true;
        return this;
    }

    @Override
    public a_2 b(boolean isCacheable) {
        return (AppRequestOptions) super.b(isCacheable);
    }

    @Override
    public a_2 a(Drawable drawable) {
        return (AppRequestOptions) super.a(drawable);
    }

    @Override
    public a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public a_2 a(i_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public a_2 g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public a_2 clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public a_2 a(Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public a_2 a(l_2 transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public AppRequestOptions a(a_2<?> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public a_2 a(d.b.a.r.b_2 imageDecoder) {
        return (AppRequestOptions) super.a(imageDecoder);
    }

    @Override
    public a_2 a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public a_2 a(d.b.a.r.g_2 option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    /**
     * Routes through the two-argument option overload with true, so the value passes through that
     * override too.
     */
    @Override
    public a_2 a(d.b.a.r.l_2 option) {
        return (AppRequestOptions) a(option, true);
    }

    @Override
    public a_2 a(d.b.a.r.f_2 option) {
        return (AppRequestOptions) super.a(option);
    }
}
