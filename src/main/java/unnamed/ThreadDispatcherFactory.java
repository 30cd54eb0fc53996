/*
 * Creates a blocking event loop bound to whichever thread calls this method.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.BlockingEventLoop;

public abstract class ThreadDispatcherFactory {
    public static final EventLoop createDispatcher() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
