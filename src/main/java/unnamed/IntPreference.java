/*
 * Integer preference property. Reads return the int stored under the inherited getKey, or the
 * constructor's defaultValue when absent; writes either stage the value in a caller's editor or
 * open their own editor on the SharedPreferences and hand it to EditorUtils.applyEditor with the
 * applyChanges flag.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class IntPreference extends PreferenceProperty
{
    private final boolean applyChanges;
    private final int defaultValue;
    private final String key;
    
    /**
     * key is stored unchecked and returned as is by getExplicitKey, while reads and writes go
     * through the inherited getKey.
     */
    public IntPreference(final int defaultValue, final String key, final boolean applyChanges) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.applyChanges = applyChanges;
    }
    
    @Override
    public String getExplicitKey() {
        return this.key;
    }
    
    @Override
    public void putToEditor(final PropertyMeta propertyMeta, final Object value, final SharedPreferences.Editor editor) {
        // Untyped overrides unbox through Number.intValue, so a Long or Double is narrowed, 3.9
        // becoming 3; a value that is not a Number throws ClassCastException.
        this.putIntToEditor(propertyMeta, ((Number)value).intValue(), editor);
    }
    
    @Override
    public void putToPreferences(final PropertyMeta propertyMeta, final Object value, final SharedPreferences sharedPreferences) {
        this.putIntToPreferences(propertyMeta, ((Number)value).intValue(), sharedPreferences);
    }
    
    @Override
    public Integer getValue(final PropertyMeta propertyMeta, final SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull((Object)propertyMeta, "property");
        Intrinsics.checkParameterIsNotNull((Object)sharedPreferences, "preference");
        // A missing key yields defaultValue; a value stored under the key as another type makes
        // getInt throw ClassCastException.
        return sharedPreferences.getInt(this.getKey(), this.defaultValue);
    }
    
    /**
     * Only stages the value; saving the editor is left to the caller.
     */
    public void putIntToEditor(final PropertyMeta propertyMeta, final int n, final SharedPreferences.Editor editor) {
        Intrinsics.checkParameterIsNotNull((Object)propertyMeta, "property");
        Intrinsics.checkParameterIsNotNull((Object)editor, "editor");
        editor.putInt(this.getKey(), n);
    }
    
    public void putIntToPreferences(final PropertyMeta propertyMeta, final int n, final SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull((Object)propertyMeta, "property");
        Intrinsics.checkParameterIsNotNull((Object)sharedPreferences, "preference");
        final SharedPreferences.Editor editor = sharedPreferences.edit().putInt(this.getKey(), n);
        Intrinsics.checkExpressionValueIsNotNull((Object)editor, "preference.edit().putInt(preferenceKey, value)");
        // applyChanges is passed through to EditorUtils.applyEditor, which decides how the edit is
        // saved.
        EditorUtils.applyEditor(editor, this.applyChanges);
    }
}
