/*
 * Keeps a recreate flag and an optional Configuration in final fields; the one-argument
 * constructor leaves the configuration null, and only the flag has a getter.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationChange {
  public ConfigurationChange(boolean recreate) {
    this.recreate = recreate;
    Configuration configuration = null;
    this.configuration = configuration;
  }

  public boolean getRecreate() {
    return this.recreate;
  }

  private final boolean recreate;
  private final Configuration configuration;

  public ConfigurationChange(boolean recreate, Configuration configuration) {
    this.recreate = recreate;
    this.configuration = configuration;
  }

}
