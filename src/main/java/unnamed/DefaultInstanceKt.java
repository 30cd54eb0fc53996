/*
 * Extension-style accessor that rejects a null ServiceScope receiver and returns the shared
 * ServiceInstance, failing if that is null.
 */
package unnamed;

public abstract class DefaultInstanceKt {
    public static final ServiceInstance getInstance(ServiceScope scope) {
        NullChecks.requireParameter(scope, "<this>");
        ServiceInstance instance = ServiceInstance.getInstance();
        NullChecks.requireValue(instance, "getInstance()");
        return instance;
    }
}
