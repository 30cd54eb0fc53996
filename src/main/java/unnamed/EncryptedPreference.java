package unnamed;

import android.content.SharedPreferences;

import com.chibatching.kotpref.SharedPrefExtensionsKt;
import com.chibatching.kotpref.pref.AbstractPref;
import com.dordario.ev.util.encryption.Crypto;
import com.google.gson.Gson;

import kotlin.reflect.KProperty;

/**
 * Preference that keeps a model object as JSON encrypted with Crypto.encryptString (the keys of
 * this install). Nothing stored, or a value that can't be read back, gives a fresh copy of the
 * default, so changing the returned object never changes the default.
 */
public final class EncryptedPreference extends AbstractPref<Object> {
    private final Object defaultValue;
    private final Class<?> type;
    private final String key;
    private final boolean commit;

    public EncryptedPreference(Object defaultValue, String key, boolean commit) {
        this.defaultValue = defaultValue;
        this.type = defaultValue.getClass();
        this.key = key;
        this.commit = commit;
    }

    @Override
    public String getKey() {
        return key;
    }

    private String keyFor(KProperty<?> property) {
        return key != null ? key : property.getName();
    }

    private Object copyOfDefault() {
        Gson gson = AppUtils.getGson();
        return gson.fromJson(gson.toJson(defaultValue), type);
    }

    @Override
    public Object getFromPreference(KProperty<?> property, SharedPreferences preference) {
        String stored = preference.getString(keyFor(property), null);
        if (stored != null && !stored.isEmpty()) {
            try {
                String json = Crypto.decryptString(stored);
                Object value = json != null ? AppUtils.getGson().fromJson(json, type) : null;
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
            }
        }
        return copyOfDefault();
    }

    /** The encrypted JSON, or null (logged; nothing is stored) when it can't be made. */
    private String encode(Object value) {
        try {
            return Crypto.encryptString(AppUtils.getGson().toJson(value));
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
            return null;
        }
    }

    @Override
    public void setToPreference(KProperty<?> property, Object value, SharedPreferences preference) {
        String encoded = encode(value);
        if (encoded != null) {
            SharedPrefExtensionsKt.execute(preference.edit().putString(keyFor(property), encoded), commit);
        }
    }

    @Override
    public void setToEditor(KProperty<?> property, Object value, SharedPreferences.Editor editor) {
        String encoded = encode(value);
        if (encoded != null) {
            editor.putString(keyFor(property), encoded);
        }
    }
}
