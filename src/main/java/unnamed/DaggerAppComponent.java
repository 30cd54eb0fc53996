/*
 * Builds the dependency graph behind AppComponent from a single AppModule. Builder.module must be
 * called before build, and the private constructor then runs initialize. initialize turns the
 * module into one provider per dependency and feeds all seven of them into AppResultFactory.
 * getResult reads only the resulting resultProvider, so the other provider fields exist only as
 * inputs to that wiring.
 */
package unnamed;

public final class DaggerAppComponent implements AppComponent {
    private DependencyProvider adapterHolderProvider;
    private DependencyProvider factoryProvider;
    private DependencyProvider instanceProvider;
    private DependencyProvider serviceProvider;
    private DependencyProvider managerProvider;
    private DependencyProvider configProvider;
    private DependencyProvider sessionManagerProvider;
    private DependencyProvider resultProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(AppModule module) {
        this.adapterHolderProvider = BaseAdapterHolder.create(module);
        this.factoryProvider = ProviderFactory.create(module);
        this.instanceProvider = InstanceProviderFactory.create(module);
        this.serviceProvider = ServiceProviderFactory.create(module);
        this.managerProvider = ManagerProviderFactory.create(module);
        this.configProvider = ConfigProviderFactory.create(module);
        // The session manager provider is assigned and cast in one expression because
        // AppResultFactory.create takes it as a SessionManagerFactory; a provider of any other
        // class would fail here with ClassCastException.
        SessionManagerFactory sessionManagerFactory = (SessionManagerFactory) (this.sessionManagerProvider = SessionManagerFactory.create(module));
        this.resultProvider = ScopedProvider.create(AppResultFactory.create(this.adapterHolderProvider, this.factoryProvider, this.instanceProvider, this.serviceProvider, this.managerProvider, this.configProvider, sessionManagerFactory));
    }

    @Override
    public AppResult getResult() {
        return (AppResult) this.resultProvider.get();
    }

    private DaggerAppComponent(AppModule module) {
        initialize(module);
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public Builder module(AppModule module) {
            // The module goes through Preconditions.checkNotNull before it is stored, and build
            // separately uses checkBuilderRequirement to check that a module was set at all.
            this.module = (AppModule) Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.module, AppModule.class);
            return new DaggerAppComponent(this.module);
        }
    }
}
