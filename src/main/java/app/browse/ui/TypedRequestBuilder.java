package app.browse.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's {@link RequestBuilder} whose chaining methods return this type.
 *
 * @param <TranscodeType> what the resource is being decoded to
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in app.browse.ui, such as AppRequestManager.as, can create
     * one. transcodeClass fixes TranscodeType for the whole chain.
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
    public TypedRequestBuilder<TranscodeType> u0(g5.f_2<TranscodeType> targetListener) {
        // Every override below only narrows the return type. Each cast assumes super returns this
        // same builder. The generic part is unchecked, so a wrong TranscodeType shows up later as
        // ClassCastException where the resource is used.
        return (TypedRequestBuilder<TranscodeType>) super.u0(targetListener);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> b(g5.a_2<?> sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    /**
     * The cast holds only if the superclass copy keeps the runtime class; a copy made as a plain
     * RequestBuilder would throw here.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> h(r4.j_2 cacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.h(cacheStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> i(y4.n_2 downsampleStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> m(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.m(resourceId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> n() {
        return (TypedRequestBuilder<TranscodeType>) super.n();
    }

    /**
     * Both load overloads are overridden because Java picks the String one at compile time for
     * string arguments; dropping either would make that call return the base type.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> load(Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> load(String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> Y() {
        return (TypedRequestBuilder<TranscodeType>) super.Y();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> Z() {
        return (TypedRequestBuilder<TranscodeType>) super.Z();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> a0() {
        return (TypedRequestBuilder<TranscodeType>) super.a0();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> b0() {
        return (TypedRequestBuilder<TranscodeType>) super.b0();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> f0(int resId) {
        return (TypedRequestBuilder<TranscodeType>) super.f0(resId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> l0(p4.g_2<Y> option, Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.l0(option, value);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> m0(p4.f_2 strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.m0(strategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> o0(boolean skip) {
        return (TypedRequestBuilder<TranscodeType>) super.o0(skip);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> L0(RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail builder must share TranscodeType with this one but need not be a
        // TypedRequestBuilder.
        return (TypedRequestBuilder<TranscodeType>) super.L0(thumbnailRequest);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> q0(p4.l_2<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.q0(transformation);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> t0(boolean isTransformationRequired) {
        return (TypedRequestBuilder<TranscodeType>) super.t0(isTransformationRequired);
    }

}
