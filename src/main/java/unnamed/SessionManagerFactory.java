/*
 * A dependency-injection factory that, on each get(), supplies the Firebase Performance
 * SessionManager held by the wrapped PerfModule.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements BindingFactory {
  private final PerfModule module;

  public SessionManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static SessionManagerFactory create(PerfModule module) {
    return new SessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(PerfModule instance) {
    // A null from the module throws immediately with this message instead of being injected.
    return (SessionManager) NullChecks.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }
}
