/*
 * Adapts a ViewGroup's overlay to the ViewOverlay interface. The overlay is fetched once at
 * construction and reused, and each method forwards to it unchanged. Android draws the overlay's
 * drawables and views over the host, and a view added this way is first removed from any parent it
 * already has.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayWrapper implements ViewOverlay {
    private final ViewGroupOverlay overlay;

    ViewGroupOverlayWrapper(ViewGroup hostView) {
        overlay = hostView.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }
}
