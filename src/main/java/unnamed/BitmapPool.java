package unnamed;

import android.graphics.Bitmap;

/**
 * Pool of reusable bitmaps.
 */
public interface BitmapPool {
    /**
     * Puts the given bitmap into the pool.
     *
     * @param bitmap the bitmap to add to the pool
     */
    void put(Bitmap bitmap);

    /**
     * Returns a bitmap with the given width, height and config.
     *
     * @param width  The width of the bitmap.
     * @param height The height of the bitmap.
     * @param config The {@link Bitmap.Config} of the bitmap.
     */
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Returns a bitmap with the given width, height and config whose contents may be dirty.
     *
     * @param width  The width of the bitmap.
     * @param height The height of the bitmap.
     * @param config The {@link Bitmap.Config} of the bitmap.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * Takes no level, unlike trimMemory, so it offers no partial release.
     */
    void clearMemory();

    /**
     * No range for level is fixed here; each implementation decides how much a given level frees.
     */
    void trimMemory(int level);
}
