package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import kotlin.jvm.functions.Function0;

// Runs the callback only once, whether the target is tapped or the overlay cancelled first.
public final class OnceCallbackListener extends TapTargetView.Listener {
    /**
     * Set before the callback runs, so a show or dismiss triggered from inside the callback cannot
     * run it a second time.
     */
    private boolean invoked;
    final Function0 callback;

    OnceCallbackListener(Function0 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onTargetClick(TapTargetView overlay) {
        if (overlay != null) {
            // The overlay is dismissed as soon as the target is tapped, before the callback is run.
            overlay.dismiss(true);
        }
        if (!this.invoked) {
            this.invoked = true;
            this.callback.invoke();
        }
    }

    @Override
    public void onTargetCancel(TapTargetView overlay) {
        super.onTargetCancel(overlay);
        if (!this.invoked) {
            this.invoked = true;
            this.callback.invoke();
        }
    }
}
