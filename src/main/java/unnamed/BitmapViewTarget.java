/*
 * Shows image results in an ImageView: setResource casts the generic resource to a Bitmap and
 * hands it to setBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ImageResourceTarget {
    public BitmapViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Object resource) {
        // A resource that is not a Bitmap throws ClassCastException here.
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
