/*
 * Replays lifecycle events to a callback registered after its host has already advanced. It runs
 * each step up to the host's current state. For example, state 3 gives onCreate, onStart and
 * onResume, and state 0 calls nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleDispatch implements Runnable {
    final LifecycleCallback callback;
    final LifecycleHost owner;
    final String key;

    LifecycleDispatch(LifecycleHost owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (LifecycleHost.getState(this.owner) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            // The saved bundle is looked up under this callback's key, and is null when the host
            // has no saved state.
            Bundle bundle = LifecycleHost.getSavedState(this.owner) != null ? LifecycleHost.getSavedState(this.owner).getBundle(this.key) : null;
            lifecycleCallback.onCreate(bundle);
        }
        if (LifecycleHost.getState(this.owner) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHost.getState(this.owner) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleHost.getState(this.owner) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleHost.getState(this.owner) >= 5) {
            this.callback.onDestroy();
        }
    }
}
