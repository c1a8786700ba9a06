package app.browse.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

/**
 * The app's request options whose chaining methods return this type.
 */
public final class AppRequestOptions extends g5.g_2 {

    // required override methods for chaining

    @Override
    public AppRequestOptions Y() {
        // Each override only narrows the return type so chained calls keep AppRequestOptions. The
        // cast holds only while the superclass method returns this same instance; any other object
        // would throw ClassCastException.
        return (AppRequestOptions) super.Y();
    }

    @Override
    public AppRequestOptions Z() {
        return (AppRequestOptions) super.Z();
    }

    @Override
    public AppRequestOptions a0() {
        return (AppRequestOptions) super.a0();
    }

    @Override
    public AppRequestOptions b0() {
        return (AppRequestOptions) super.b0();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions f0(int resId) {
        return (AppRequestOptions) super.f0(resId);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions decode(Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public AppRequestOptions h(r4.j_2 cacheStrategy) {
        return (AppRequestOptions) super.h(cacheStrategy);
    }

    @Override
    public AppRequestOptions i(y4.n_2 downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public <Y> AppRequestOptions l0(p4.g_2<Y> option, Y value) {
        return (AppRequestOptions) super.l0(option, value);
    }

    @Override
    public AppRequestOptions m(int resourceId) {
        return (AppRequestOptions) super.m(resourceId);
    }

    @Override
    public AppRequestOptions m0(p4.f_2 strategy) {
        return (AppRequestOptions) super.m0(strategy);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions o0(boolean skip) {
        return (AppRequestOptions) super.o0(skip);
    }

    @Override
    public AppRequestOptions q0(p4.l_2<Bitmap> transformation) {
        return (AppRequestOptions) super.q0(transformation);
    }

    @Override
    public AppRequestOptions t0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.t0(isTransformationRequired);
    }

    /**
     * Accepts any g5.a_2, typed or not; AppRequestManager.x relies on this to turn untyped options
     * into AppRequestOptions.
     */
    @Override
    public AppRequestOptions b(g5.a_2<?> sizeMultiplier) {
        return (AppRequestOptions) super.b(sizeMultiplier);
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * This cast holds only if the superclass copy keeps the runtime class, as Object.clone does; a
     * copy built as a plain base instance would fail it.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

}
