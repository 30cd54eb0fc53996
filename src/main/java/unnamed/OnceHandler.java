/*
 * Completion handler that passes the Throwable to the wrapped function at most once: a
 * compare-and-set of _invoked from 0 to 1 lets only the first caller through, even across threads,
 * and every later call does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnceHandler extends BaseHandler
{
    private static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
    private volatile int _invoked;
    private final Function1 handler;
    
    public OnceHandler(final Function1 handler) {
        this.handler = handler;
    }
    
    @Override
    public Object invoke(final Object o) {
        this.invokeOnce((Throwable)o);
        return Unit.INSTANCE;
    }
    
    @Override
    public void invokeOnce(final Throwable t) {
        if (OnceHandler.INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke((Object)t);
        }
    }
    
    static {
        INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceHandler.class, "_invoked");
    }
}
