/*
 * Disposes at most once: compareAndSet lets only the first caller through, even across threads.
 * onDispose runs at once on the main looper; otherwise it is handed to t6.c().d.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

// Runs onDispose once, on the main thread.
public abstract class MainThreadDisposable implements ld0 {
    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void dispose() {
        if(this.disposed.compareAndSet(false, true)) {
            if(Looper.myLooper() == Looper.getMainLooper()) {
                this.onDispose();
            } else {
                t6.c().d(this::onDispose);
            }
        }
    }
}
