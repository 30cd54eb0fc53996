/*
 * Callback that takes a view and incoming insets, and returns the insets to apply.
 */
package unnamed;

import android.view.View;

public interface InsetsListener2 {
    ViewInsets onApplyInsets(View v, ViewInsets insets);
}
