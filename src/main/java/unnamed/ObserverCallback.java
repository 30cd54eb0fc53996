/*
 * Callback pair that is notified when a RegisteredListener is registered and when it is
 * unregistered.
 */
package unnamed;

public interface ObserverCallback {
    void onRegistered(RegisteredListener listener);

    void onUnregistered(RegisteredListener listener);
}
