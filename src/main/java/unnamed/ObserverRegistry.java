/*
 * The constructor stores callbacks and host, creates an rs4 from this registry, passes it to
 * host.q, and starts an empty items set. getCallbacks gives same-package code access to the
 * callbacks.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ObserverRegistry {
    private t5.b callbacks;
    private ja host;
    private rs4 observer;
    Set items;
    
    public ObserverRegistry(ja host, t5.b callbacks) {
        this.callbacks = callbacks;
        this.host = host;
        this.observer = new rs4(this);
        host.q(this.observer);
        items = new HashSet();
    }
    
    
    static t5.b getCallbacks(ObserverRegistry registry) {
        return registry.callbacks;
    }
}
