/*
 * Forwards each onItemReady callback from the ButtonAnimation hook to the ResultListener given at
 * construction.
 */
package unnamed;

public final class DelegatingListener extends ButtonAnimation {
    final ResultListener delegate;

    public DelegatingListener(ResultListener delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onItemReady(Observer2 item) {
        delegate.onItemReady(item);
    }
}
