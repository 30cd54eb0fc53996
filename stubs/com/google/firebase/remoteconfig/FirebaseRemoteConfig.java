// Stand-in for Firebase Remote Config, which is not served: keeps the calls the app makes, does
// nothing outside this process. There is no config server here, so a fetch fails and the values
// are the in-app defaults -- unless a test or the start command gives the values a fetch would
// bring (setFetchedValues, or a JSON map file named by the system property standin.remoteconfig.file).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The value getString gives for a key that has no default. */
    private static final String DEFAULT_VALUE_FOR_STRING = "";

    /** System property naming a JSON map file ({"key": "value", ...}) of fetched values. */
    public static final String VALUES_FILE_PROPERTY = "standin.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    /** The values a fetch brings, when given (setFetchedValues); null = none. */
    private static Map<String, String> fetchedValues;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Gives the values that fetches bring from now on (null = none: fetches fail). Values activated
     * before are dropped, as on a fresh start.
     */
    public static void setFetchedValues(Map<String, String> values) {
        synchronized (FirebaseRemoteConfig.class) {
            fetchedValues = values == null ? null : new HashMap<>(values);
        }
        FirebaseRemoteConfig config = getInstance();
        synchronized (config) {
            config.activated.clear();
        }
    }

    /**
     * Activates the given values (setFetchedValues, else the file of standin.remoteconfig.file).
     * Fails when none are given: no config server can be reached from this stand-in.
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> values;
        synchronized (FirebaseRemoteConfig.class) {
            values = fetchedValues;
        }
        String file = System.getProperty(VALUES_FILE_PROPERTY);
        if (values == null && file != null && !file.isEmpty()) {
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                values = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } catch (Exception e) {
                return Tasks.forException(new FirebaseRemoteConfigException(
                        "The fetched values in " + file + " cannot be read: " + e));
            }
        }
        if (values == null) {
            return Tasks.forException(new FirebaseRemoteConfigException(
                    "The config server cannot be reached; only the default values are in use."));
        }
        synchronized (this) {
            activated.clear();
            activated.putAll(values);
        }
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
