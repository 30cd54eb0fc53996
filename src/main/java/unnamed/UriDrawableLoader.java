/*
 * Accepts only android.resource URIs and loads them through resourceLoader. It then rewraps the
 * Drawable as a sized resource backed by the bitmap pool.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class UriDrawableLoader implements ModelLoader {
    private final ResourceLoader resourceLoader;
    private final BitmapPool bitmapPool;

    public UriDrawableLoader(ResourceLoader resourceLoader, BitmapPool bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(Object model, Options options) {
        // The model is cast to Uri, so a non-Uri model throws ClassCastException.
        return isResourceUri((Uri) model, options);
    }

    @Override
    public Resettable load(Object model, int width, int height, Options options) {
        return loadDrawable((Uri) model, width, height, options);
    }

    public Resettable loadDrawable(Uri uri, int width, int height, Options options) {
        Resettable resource = resourceLoader.load(uri, width, height, options);
        // A null from resourceLoader is passed back as null rather than failing on get.
        if (resource == null) {
            return null;
        }
        Drawable drawable = (Drawable) resource.get();
        return DrawableResources.obtain(bitmapPool, drawable, width, height);
    }

    public boolean isResourceUri(Uri uri, Options options) {
        // Calling equals on the constant makes a URI with no scheme return false, and options do
        // not affect the check.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
    }
}
