/*
 * A stateless bitmap transformation that delegates the work to TransformationUtils.c and
 * identifies itself to the disk cache by a fixed byte string.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * A center-inside bitmap transformation.
 */
public class CenterInsideTransformation extends BitmapTransformation {
  /**
   * Encoded once with Key.a; these bytes keep this transformation's cache keys distinct from other
   * transformations'.
   */
  private static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.a);

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  protected Bitmap transform(
      BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.c(pool, toTransform, outWidth, outHeight);
  }

  /**
   * All instances behave alike, so equality is by type and the hash is a constant, keeping equals
   * and hashCode consistent.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof CenterInsideTransformation;
  }

  @Override
  public int hashCode() {
    return -670243078;
  }
}
