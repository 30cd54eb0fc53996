/*
 * Kotpref property delegate that stores a KeyValueSource value as its name string in
 * SharedPreferences. A read looks up the string under the key, falling back to the default's name,
 * then asks the default to map it back, using the default when nothing matches. A write either
 * puts the name into a caller's editor as part of a batched edit, or opens its own editor and
 * finishes it through kotpref's execute with the commit flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.chibatching.kotpref.SharedPrefExtensionsKt;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.reflect.KProperty;

public final class EnumPreferenceDelegate extends AbstractPref<KeyValueSource> {

    private final KeyValueSource defaultValue;

    /**
     * May be null; every read and write then uses the Kotlin property's name as the preference
     * key.
     */
    private final String key;

    /**
     * Passed to kotpref's execute for single writes. Batched writes through putValue ignore it and
     * leave finishing the edit to the editor's owner.
     */
    private final boolean commit;

    public EnumPreferenceDelegate(KeyValueSource defaultValue, String key, boolean commit) {
        super();

        Intrinsics.checkNotNullParameter(defaultValue, "default");
        this.defaultValue = defaultValue;
        this.key = key;
        this.commit = commit;
    }

    @Override
    public String getKey() {

        return this.key;
    }

    @Override
    public void setToEditor(KProperty invocable, KeyValueSource obj, SharedPreferences.Editor editor) {

        // Editor path for batched edits. It only stages the change on the given editor.
        putValue(invocable, (KeyValueSource) obj, editor);
    }

    @Override
    public void setToPreference(KProperty invocable, KeyValueSource obj, SharedPreferences sharedPreferences) {

        putValueApply(invocable, (KeyValueSource) obj, sharedPreferences);
    }

    @Override
    public KeyValueSource getFromPreference(KProperty invocable, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(invocable, "property");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preference");
        String key2 = getKey();
        if (key2 == null) {
            key2 = invocable.getName();
        }
        // When nothing is stored under the key, the default's own name is read back and resolved
        // like any stored name.
        String string = sharedPreferences.getString(key2, this.defaultValue.getName());
        KeyValueSource keyValueSource = (KeyValueSource) this.defaultValue.getValue(string);

        // A stored string that getValue cannot resolve falls back to the default instead of
        // producing null.
        return keyValueSource == null ? this.defaultValue : keyValueSource;
    }

    public void putValue(KProperty invocable, KeyValueSource value, SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(invocable, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(editor, "editor");
        String key2 = getKey();
        if (key2 == null) {
            key2 = invocable.getName();
        }
        String str = key2;

        editor.putString(str, value.getName());
    }

    /**
     * Opens a fresh editor on each call, so each write through this path is finished on its own.
     */
    public void putValueApply(KProperty invocable, KeyValueSource value, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(invocable, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preference");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        String key2 = getKey();
        if (key2 == null) {
            key2 = invocable.getName();
        }
        String str = key2;
        SharedPreferences.Editor putString = edit.putString(str, value.getName());
        Intrinsics.checkNotNullExpressionValue(putString, "putString(...)");
        SharedPrefExtensionsKt.execute(putString, this.commit);
    }
}
