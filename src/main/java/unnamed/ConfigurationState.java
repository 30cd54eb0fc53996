/*
 * Immutable holder of an enabled flag and an optional Configuration, which the single-argument
 * constructor leaves null; only the flag has a getter.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationState {
  private final boolean enabled;
  private final Configuration configuration;

  public ConfigurationState(boolean enabled) {
    this.enabled = enabled;
    this.configuration = null;
  }

  public ConfigurationState(boolean enabled, Configuration configuration) {
    this.enabled = enabled;
    this.configuration = configuration;
  }
  public boolean getEnabled() {
    return enabled;
  }
}
