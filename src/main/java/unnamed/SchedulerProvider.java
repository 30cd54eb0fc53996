/*
 * Static accessor that always returns the shared DefaultProviders.DEFAULT instance.
 */
package unnamed;

public abstract class SchedulerProvider {

    public static final PreferencesProvider getScheduler() {
        return DefaultProviders.DEFAULT;
    }
}
