package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Compresses a {@link Bitmap} into a byte array using a
 * {@link Bitmap.CompressFormat} and a quality integer.
 */
public class BitmapCompressor implements rv2 {

  /**
   * Bitmap.compress takes a quality from 0 to 100 and ignores it for lossless formats such as PNG.
   */
  private final Bitmap.CompressFormat format;
  private final int quality;


  /**
   * Creates an instance that compresses to JPEG with quality 100.
   */
  public BitmapCompressor() {
	this(Bitmap.CompressFormat.JPEG, 100);
  }

  /**
   * Creates an instance that compresses with
   * the given {@link android.graphics.Bitmap.CompressFormat} and quality.
   */
  public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public gv2 a(gv2 bitmap, wg2 options) {
    // The whole compressed image is held in memory.
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    ((Bitmap) bitmap.get()).compress(format, quality, os);
    bitmap.b();
    return new hq(os.toByteArray());
  }
}
