/*
 * Final mw4 subclass that only passes the Activity to its superclass constructor.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDelegate extends mw4 {
   public ActivityDelegate(Activity activity) {
      super(activity);
   }
}
