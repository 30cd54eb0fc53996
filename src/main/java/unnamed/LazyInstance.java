/*
 * Hands out one shared LazyInstance, created on first request using double-checked locking over a
 * volatile field.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class LazyInstance {
    private static boolean useFactory;
    private final Map entries;
    private static volatile LazyInstance instance;
    static final LazyInstance defaultInstance;
    
    LazyInstance(final boolean unused) {
        this.entries = Collections.emptyMap();
    }
    
    /**
     * Returns the cached value without locking once it is set; otherwise it checks again under the
     * class lock, so only one thread creates it. useFactory is set true in the static block and
     * never changed here, so SettingsFactory.create() supplies the value; if that returns null,
     * the next call tries again.
     */
    public static LazyInstance getInstance() {
        LazyInstance instance;
        if ((instance = LazyInstance.instance) != null) {
            return instance;
        }
        synchronized (LazyInstance.class) {
            if ((instance = LazyInstance.instance) != null) {
                return instance;
            }
            if (LazyInstance.useFactory) {
                instance = SettingsFactory.create();
            }
            else {
                instance = LazyInstance.defaultInstance;
            }
            return LazyInstance.instance = instance;
        }
    }
    
    static {
        LazyInstance.useFactory = true;
        defaultInstance = new LazyInstance(true);
    }
}
