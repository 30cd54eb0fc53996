/*
 * Factory backed by a lazily created singleton; each get call asks ServiceModule for the Service
 * and throws if it provides null.
 */
package unnamed;

public final class ServiceProvider implements Factory {
    @Override
    public Service get() {
        return getService();
    }

    private abstract static class Holder {
        /**
         * The holder class is initialised on first access, which makes singleton creation lazy and
         * thread-safe through JVM class loading.
         */
        private static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    public static ServiceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Service getService() {
        return (Service) Preconditions.checkProvidesNotNull(ServiceModule.provideService());
    }
}
