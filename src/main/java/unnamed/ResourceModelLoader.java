/*
 * Decorator over another ModelLoader: handles is passed to the delegate unchanged, while
 * buildLoadData lets the delegate build the data and then wraps that result with the held
 * Resources through DrawableResourceWrapper.obtain. Both collaborators go through
 * Checks.checkNotNull at construction.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public class ResourceModelLoader implements ModelLoader {
    private final Resources resources;
    private final ModelLoader delegate;
    public ResourceModelLoader(Resources resources, ModelLoader delegate) {
        this.resources = (Resources) Checks.checkNotNull(resources);
        this.delegate = (ModelLoader) Checks.checkNotNull(delegate);
    }
    @Override
    public boolean handles(Object model, Options options) throws IOException {
        return this.delegate.handles(model, options);
    }

    @Override
    public Resettable buildLoadData(Object model, int width, int height, Options options) throws IOException {
        Resettable decoded = this.delegate.buildLoadData(model, width, height, options);
        return DrawableResourceWrapper.obtain(this.resources, decoded);
    }
}
