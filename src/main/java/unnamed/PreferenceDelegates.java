package unnamed;

/**
 * Builds the preferences that keep a model object: createSecure as encrypted JSON
 * (EncryptedPreference), createPlain a KeyValueSource (an enum or a self-encoding model) as its
 * name string (EnumPreferenceDelegate). The result is used as a property delegate without being
 * bound to a property, so each one needs its own key.
 */
public final class PreferenceDelegates {

    private PreferenceDelegates() {
    }

    public static EncryptedPreference createSecure(Object defaultValue, String key, boolean commit) {
        return new EncryptedPreference(defaultValue, key, commit);
    }

    /**
     * Default-argument form: mask bit 4 leaves the commit flag at its default, false (the change is
     * applied, not committed).
     */
    public static EnumPreferenceDelegate createPlain(KeyValueSource defaultValue, String key, boolean commit, int mask, Object marker) {
        if ((mask & 4) != 0) {
            commit = false;
        }
        return new EnumPreferenceDelegate(defaultValue, key, commit);
    }
}
