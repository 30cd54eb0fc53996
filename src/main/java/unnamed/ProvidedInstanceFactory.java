/*
 * Singleton InstanceFactory whose get asks ProvisionModule for a ProvidedInstance and passes it
 * through ProvisionChecks.checkProvidesNotNull. The nested Holder class creates the single
 * instance on the first getInstance call, under the JVM's class-initialisation lock.
 */
package unnamed;

public final class ProvidedInstanceFactory implements InstanceFactory {

    private static abstract class Holder {
        private static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
    }

    public static ProvidedInstanceFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedInstance provideInstance() {
        return (ProvidedInstance) ProvisionChecks.checkProvidesNotNull(ProvisionModule.provide());
    }

    @Override
    public ProvidedInstance get() {
        return provideInstance();
    }
}
