package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide options subclass whose overrides only narrow the return type, so chained calls need no
 * casts. Each cast holds because the base returns this instance or a clone of it, and both keep
 * this runtime type.
 */
public final class GlideRequestOptions extends tu2 implements Cloneable {
    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions a0(mg2 option, Object value) {
        return (GlideRequestOptions) super.a0(option, value);
    }

    @Override
    public GlideRequestOptions b0(bk1 transformation) {
        return (GlideRequestOptions) super.b0(transformation);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions d0(boolean flag) {
        return (GlideRequestOptions) super.d0(flag);
    }

    @Override
    public GlideRequestOptions e0(qo3 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    @Override
    public GlideRequestOptions i0(boolean flag) {
        return (GlideRequestOptions) super.i0(flag);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.a options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Implementing Cloneable allows the base clone to copy this type; the result is a separate
     * options object.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions f(wc0 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions j(int i) {
        return (GlideRequestOptions) super.j(i);
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    /**
     * Width and height are passed to the base unchanged.
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions U(int i) {
        return (GlideRequestOptions) super.U(i);
    }

    @Override
    public GlideRequestOptions V(Drawable drawable) {
        return (GlideRequestOptions) super.V(drawable);
    }
}
