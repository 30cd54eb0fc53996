/*
 * A long-valued preference read and written under getPreferenceKey(), with defaultValue as the
 * fallback on read. Writes go either into an editor the caller supplies, for batched edits, or
 * through a new editor that is executed at once with the commit flag. Both write paths unbox the
 * incoming Object through Number.
 */
package unnamed;

import com.chibatching.kotpref.SharedPrefExtensionsKt;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

public final class LongPreference extends AbstractPref {

    private final long defaultValue;
    private final String key;
    private final boolean commit;

    public LongPreference(long defaultValue, String key, boolean commit) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.commit = commit;
    }

    @Override
    public String getKey() {
        return key;
    }


        @Override
        public void setToEditor(KProperty property, Object value, SharedPreferences.Editor editor) {
            // Only stages the value on the caller's editor; saving the edit is left to the caller.
            putLong2(property, ((Number) value).longValue(), editor);
        }

        @Override
        public void setToPreference(KProperty property, Object value, SharedPreferences preference) {
            // Casting to Number rather than Long lets an Integer through, widened, e.g. 5 becomes
            // 5L; a non-number throws ClassCastException.
            commitLong(property, ((Number) value).longValue(), preference);
        }

    @Override
    public Long getFromPreference(KProperty property, SharedPreferences preference) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Intrinsics.checkParameterIsNotNull(preference, "preference");
        // When no value is stored under the key, defaultValue is returned, boxed as a Long.
        return Long.valueOf(preference.getLong(getPreferenceKey(), this.defaultValue));
    }


    public void putLong2(KProperty property, long value, SharedPreferences.Editor editor) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Intrinsics.checkParameterIsNotNull(editor, "editor");
        editor.putLong(getPreferenceKey(), value);
    }


    public void commitLong(KProperty property, long value, SharedPreferences preference) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Intrinsics.checkParameterIsNotNull(preference, "preference");
        SharedPreferences.Editor editor = preference.edit().putLong(getPreferenceKey(), value);
        Intrinsics.checkExpressionValueIsNotNull(editor, "preference.edit().putLong(preferenceKey, value)");
        // commit is forwarded to the execute helper, which decides how the edit is saved.
        SharedPrefExtensionsKt.execute(editor, this.commit);
    }
}
