/*
 * Contract for adding and removing a Drawable; implementations decide where it goes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

interface DrawableOverlay {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
