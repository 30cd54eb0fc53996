/*
 * Passes onStart, onStop and onDestroy on to every registered LifecycleListener2.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleCallbacks {
    /**
     * Backed by a WeakHashMap, so a listener held nowhere else can be garbage-collected and drop
     * out without removeObserver. Adding the same instance twice keeps one entry.
     */
    private final Set observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStart() {
        // Iterates the list returned by CollectionUtils.toList rather than the weak set itself.
        for (LifecycleListener2 listener : (List<LifecycleListener2>) CollectionUtils.toList(observers)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener2 listener : (List<LifecycleListener2>) CollectionUtils.toList(observers)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener2 listener : (List<LifecycleListener2>) CollectionUtils.toList(observers)) {
            listener.onDestroy();
        }
    }

    public List getObservers() {
        return CollectionUtils.toList(observers);
    }

    public void addObserver(LifecycleListener2 listener) {
        observers.add(listener);
    }

    public void removeObserver(LifecycleListener2 listener) {
        observers.remove(listener);
    }

    public void clearObservers() {
        observers.clear();
    }
}
