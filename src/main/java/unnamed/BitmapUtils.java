/*
 * Reports a Bitmap's allocation size in bytes by passing it through a nested helper to the
 * platform's getAllocationByteCount.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapUtils {

    abstract static class BitmapAllocation {
        static int getByteCount(Bitmap obj) {
            return obj.getAllocationByteCount();
        }
    }

    public static int getAllocationSize(Bitmap obj) {
        return BitmapAllocation.getByteCount(obj);
    }
}
