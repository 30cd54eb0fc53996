/*
 * Builds a GaugeManager from seven injected ValueProviders. The constructor and create only store
 * the providers, and nothing is resolved until get. get pulls one value from each provider, casts
 * it to the type createGaugeManager expects and passes them in declaration order. Each get call
 * constructs a new GaugeManager, whatever the providers return.
 */
package unnamed;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class GaugeManagerProvider implements ValueProvider {
    private final ValueProvider executorProvider;
    /**
     * Yields a Supplier rather than a collector instance, as the cast in get shows, and
     * sessionManagerProvider does the same.
     */
    private final ValueProvider cpuCollectorProvider;
    private final ValueProvider memoryCollectorProvider;
    private final ValueProvider sessionManagerProvider;
    private final ValueProvider remoteConfigProvider;
    private final ValueProvider configProvider;
    private final ValueProvider sessionProvider;

    public GaugeManagerProvider(ValueProvider executorProvider, ValueProvider cpuCollectorProvider,
            ValueProvider memoryCollectorProvider, ValueProvider sessionManagerProvider,
            ValueProvider remoteConfigProvider, ValueProvider configProvider,
            ValueProvider sessionProvider) {
        // No null checks are made here, so a missing provider only fails when get dereferences it.
        this.executorProvider = executorProvider;
        this.cpuCollectorProvider = cpuCollectorProvider;
        this.memoryCollectorProvider = memoryCollectorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static GaugeManagerProvider create(ValueProvider executorProvider, ValueProvider cpuCollectorProvider,
            ValueProvider memoryCollectorProvider, ValueProvider sessionManagerProvider,
            ValueProvider remoteConfigProvider, ValueProvider configProvider,
            ValueProvider sessionProvider) {
        return new GaugeManagerProvider(executorProvider, cpuCollectorProvider, memoryCollectorProvider,
                sessionManagerProvider, remoteConfigProvider, configProvider, sessionProvider);
    }

    /**
     * Static, so it can build a manager from values that are already resolved, without going
     * through the providers.
     */
    public static GaugeManager createGaugeManager(GaugeExecutor executor,
            Supplier cpuCollector,
            MemoryCollector memoryCollector,
            Supplier sessionManager,
            RemoteConfigManager remoteConfig,
            ConfigResolver config,
            SessionManager session) {
        return new GaugeManager(executor, cpuCollector, memoryCollector, sessionManager,
                remoteConfig, config, session);
    }

    @Override
    public GaugeManager get() {
        // Arguments are evaluated left to right, so executorProvider is queried first, and a
        // provider that returns the wrong type fails here with ClassCastException.
        return createGaugeManager(
                (GaugeExecutor) executorProvider.get(),
                (Supplier) cpuCollectorProvider.get(),
                (MemoryCollector) memoryCollectorProvider.get(),
                (Supplier) sessionManagerProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(),
                (ConfigResolver) configProvider.get(),
                (SessionManager) sessionProvider.get());
    }
}
