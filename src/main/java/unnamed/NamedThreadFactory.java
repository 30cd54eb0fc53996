/*
 * Thread factory that builds threads from the platform default factory, wraps each runnable in
 * WrappedRunnable, and gives every thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory
implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    public NamedThreadFactory(String name) {
        ArgChecks.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        WrappedRunnable wrapped = new WrappedRunnable(runnable, 0);
        Thread thread = this.defaultFactory.newThread(wrapped);
        // Every thread from this factory gets the identical name, with no counter or suffix.
        thread.setName(this.name);
        return thread;
    }
}
