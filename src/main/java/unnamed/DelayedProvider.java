/*
 * Holds a value source that is supplied at most once, possibly after listeners have subscribed,
 * and queues those listeners until then. Queued listeners are chained into one composite under the
 * object's lock and fired outside it. The volatile delegate is read first as a lock-free fast
 * path.
 */
package unnamed;

class DelayedProvider implements Supplier, Provider {
    /**
     * Bottom of every listener chain: it accepts the supplier and drops it.
     */
    private static final Provider.Listener ignoreListener = supplier -> ignore(supplier);
    /**
     * Sentinel for "not provided yet", compared by identity; get() returns null through it.
     */
    private static final Supplier uninitialized = () -> nullValue();
    private Provider.Listener listener;
    private volatile Supplier delegate;

    private DelayedProvider(Provider.Listener listener, Supplier delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    static DelayedProvider createUninitialized() {
        return new DelayedProvider(ignoreListener, uninitialized);
    }

    private static void ignore(Supplier supplier) {
    }

    private static Object nullValue() {
        return null;
    }

    private static void notifyBoth(Provider.Listener listener, Provider.Listener newListener, Supplier supplier) {
        listener.accept(supplier);
        newListener.accept(supplier);
    }

    static DelayedProvider createWithValue(Supplier delegate) {
        return new DelayedProvider(null, delegate);
    }

    @Override // unnamed.Provider
    public void addListener(Provider.Listener newListener) {
        // Lock-free fast path: once a delegate is set, the new listener is called at once.
        Supplier delegate = this.delegate;
        Supplier supplier = uninitialized;
        if (delegate != supplier) {
            newListener.accept(delegate);
            return;
        }
        synchronized (this) {
            delegate = this.delegate;
            if (delegate == supplier) {
                // Not provided yet: chain the new listener after the pending ones
                Provider.Listener listener = this.listener;
                this.listener = value -> notifyBoth(listener, newListener, value);
                // null marks the listener as queued so it is not called below; otherwise the
                // delegate was set meanwhile and the listener runs after the lock is released.
                delegate = null;
            }
        }
        if (delegate != null) {
            newListener.accept(delegate);
        }
    }

    @Override // unnamed.Supplier
    public Object get() {
        return this.delegate.get();
    }

    void setDelegate(Supplier delegate) {
        // A provider from createWithValue never holds the sentinel, so this throws for it.
        if (this.delegate != uninitialized) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Provider.Listener listener;
        synchronized (this) {
            listener = this.listener;
            this.listener = null;
            this.delegate = delegate;
        }
        // Runs every queued listener, oldest first, outside the lock, with the new delegate.
        listener.accept(delegate);
    }
}
