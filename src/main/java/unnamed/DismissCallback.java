/*
 * Tap-target listener that dismisses the shown view when its target is clicked; a null view is
 * ignored.
 */
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

public final class DismissCallback extends TapTargetView.Listener {
    DismissCallback() {
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        if (view != null) {
            view.dismiss(true);
        }

    }
}
