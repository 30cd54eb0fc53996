/*
 * Callbacks for pause, resume and stop events delivered to a listener.
 */
package unnamed;

public interface LifecycleListener {
    void onPause2();

    void onResume2();

    void onStop();
}
