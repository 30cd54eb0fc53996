/*
 * Injection factory that delegates each get to ProviderModule.provideValue and fails with a fixed
 * message on null. Nothing is cached, so every get asks the module again.
 */
package unnamed;

public final class ProviderFactory implements ValueProvider {
    private final ProviderModule module;

    public ProviderFactory(ProviderModule module) {
        this.module = module;
    }

    public static ProviderFactory create(ProviderModule module) {
        return new ProviderFactory(module);
    }

    public static ProvidedValue provideInstance(ProviderModule module) {
        return (ProvidedValue) ProvisionChecks.checkNotNullWithMessage(module.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedValue get() {
        return provideInstance(this.module);
    }
}
