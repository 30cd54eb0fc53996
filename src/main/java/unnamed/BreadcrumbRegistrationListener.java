package unnamed;

/**
 * Deferred-handler callback that only logs that the breadcrumb handler could not be registered;
 * the provider passed in is ignored.
 */
public class BreadcrumbRegistrationListener implements DeferredHandler {
    @Override
    public void handle(DeferredProvider breadcrumbHandler) {
        Logger.getLogger().log("Could not register handler for breadcrumbs events.");
    }
}
