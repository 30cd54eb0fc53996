/*
 * Writes the given color space into the outColorSpace field of BitmapFactory decode options.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsHelper {
  static public void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.outColorSpace = colorSpace;
  }
}
