/*
 * Forwards window-inset dispatch for a view to WindowInsetsHelper.applyInsets, passing along the
 * activity captured at construction and returning whatever insets that method produces.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

   public final WindowInsetsHelper helper;
   public final Activity activity;

   public InsetsListener(WindowInsetsHelper helper, Activity activity) {
      this.helper = helper;
      this.activity = activity;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      return WindowInsetsHelper.applyInsets(this.activity, view, insets);
   }
}
