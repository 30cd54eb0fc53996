/*
 * Runs two runnables once on the main thread just before the view's next draw, then unregisters
 * itself from the view's tree observer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicReference<View> viewRef;
    private final Runnable frontRunnable;
    private final Runnable runnable;

    private PreDrawRunner(View view, Runnable runnable, Runnable runnable2) {
        this.viewRef = new AtomicReference<>(view);
        this.runnable = runnable;
        this.frontRunnable = runnable2;
    }

    public static void install(View view, Runnable runnable, Runnable runnable2) {
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawRunner(view, runnable, runnable2));
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // getAndSet to null ensures the work happens only once, even if onPreDraw is called again
        // before the removal takes effect.
        View andSet = this.viewRef.getAndSet(null);
        if (andSet == null) {
            return true;
        }
        andSet.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.runnable);
        // Posted at the front of the queue, the second constructor runnable runs before the first
        // one and before other queued main-thread messages.
        this.handler.postAtFrontOfQueue(this.frontRunnable);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
