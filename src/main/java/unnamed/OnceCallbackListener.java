package unnamed;

import kotlin.jvm.functions.Function0;

// Runs the callback only once, whether the overlay is shown or dismissed first.
public final class OnceCallbackListener extends GuideOverlay.Callback {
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
    public void onShown(GuideOverlay overlay) {
        if (overlay != null) {
            // The overlay is paused as soon as it appears, before the callback is run.
            overlay.setPaused(true);
        }
        if (!this.invoked) {
            this.invoked = true;
            this.callback.invoke();
        }
    }

    @Override
    public void onDismissed(GuideOverlay overlay) {
        super.onDismissed(overlay);
        if (!this.invoked) {
            this.invoked = true;
            this.callback.invoke();
        }
    }
}
