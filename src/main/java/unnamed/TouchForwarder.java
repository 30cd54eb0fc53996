/*
 * Passes every touch on the view to the owner's current touch handler, if there is one, and
 * returns false so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements View.OnTouchListener {
    final TouchHost owner;

    TouchForwarder(TouchHost owner) {
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (TouchHost.getTouchHandler(owner) != null) {
            TouchHost.getTouchHandler(owner).handleTouch(motionEvent);
        }
        return false;
    }
}
