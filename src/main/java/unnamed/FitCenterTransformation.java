/*
 * A Glide bitmap transformation that hands the pool, source bitmap and target size to
 * BitmapUtil.fitCenter. Its cache identity is a fixed byte string.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Scales an image to fit within the given bounds, keeping its aspect ratio.
 */
public class FitCenterTransformation extends BitmapTransformation {
    /**
     * The same bytes feed every disk cache key, so all instances share cached results.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return BitmapUtil.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the shared cache key.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals treating every instance as equal.
        return 1572326941;
    }
}
