/*
 * Interface for a cache of bitmaps that are added, looked up by width, height and config through
 * string keys, measured for size and removed from the end.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapCache {
    int getBitmapSize(Bitmap bitmap);

    void addBitmap(Bitmap bitmap);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String createKey(int width, int height, Bitmap.Config config);

    String getKeyFor(Bitmap bitmap);
}
