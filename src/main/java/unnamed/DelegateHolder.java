/*
 * Owns one DefaultLifecycleDelegate created with the holder, exposes it, and forwards destroy to
 * its onDestroy.
 */
package unnamed;

public final class DelegateHolder {
    private final LifecycleDelegate delegate = new DefaultLifecycleDelegate();

    public final LifecycleDelegate getDelegate() {
        return this.delegate;
    }

    public final void destroy() {
        this.delegate.onDestroy();
    }
}
