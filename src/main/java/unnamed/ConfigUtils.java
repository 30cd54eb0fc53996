/*
 * Reads the CONFIG_VALUE entry from the holder and returns it when it is a ConfigValue, otherwise
 * DefaultConfig's value.
 */
package unnamed;

public abstract class ConfigUtils {
    public static final ConfigValue getLocalConfigOrDefault(ConfigHolder configHolder) {
        ConfigHolder.ConfigKey configKey = configHolder.get(ConfigKeys.CONFIG_VALUE);
        ConfigValue configValue = configKey instanceof ConfigValue ? (ConfigValue) configKey : null;
        return configValue == null ? DefaultConfig.get() : configValue;
    }
}
