/*
 * Wraps a Drawable as a Resettable, or gives null for a null drawable. release does nothing, and
 * getType reports the drawable's runtime class.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class d42 extends ResourceWrapper {
   private d42(Drawable drawable) {
      super(drawable);
   }

   static Resettable create(Drawable drawable) {
      return drawable != null?new d42(drawable):null;
   }

   @Override
   public void release() {
   }

   // Approximate size in bytes: four bytes per pixel, at least one.
   @Override
   public int size() {
      // A 100x50 drawable gives 20000. A dimension of -1, used for no intrinsic size, can make the
      // product negative, and the floor then lifts it to 1.
      return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
   }

   @Override
   public Class getType() {
      return this.drawable.getClass();
   }
}
