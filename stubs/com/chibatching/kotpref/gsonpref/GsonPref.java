// Stand-in for kotpref's gson-support module (com.chibatching.kotpref:gson-support), which is not
// served: a preference that keeps any object as Gson JSON under its key, on the real kotpref
// AbstractPref, so it works inside a KotprefModel like kotpref's own preferences.
package com.chibatching.kotpref.gsonpref;

import android.content.SharedPreferences;

import com.chibatching.kotpref.SharedPrefExtensionsKt;
import com.chibatching.kotpref.pref.AbstractPref;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class GsonPref<T> extends AbstractPref<T> {
    /** The Gson that reads and writes every GsonPref; replace it before the first read if needed. */
    private static volatile Gson gson = new Gson();

    private final Type targetType;
    private final Function0<? extends T> defaultValue;
    private final String key;
    private final boolean commitByDefault;

    public GsonPref(Type targetType, Function0<? extends T> defaultValue, String key, boolean commitByDefault) {
        this.targetType = targetType;
        this.defaultValue = defaultValue;
        this.key = key;
        this.commitByDefault = commitByDefault;
    }

    /** The same, with a fixed default value. */
    public GsonPref(Type targetType, final T defaultValue, String key, boolean commitByDefault) {
        this(targetType, () -> defaultValue, key, commitByDefault);
    }

    public static Gson getGson() {
        return gson;
    }

    public static void setGson(Gson value) {
        gson = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    private String keyFor(KProperty<?> property) {
        return key != null ? key : property.getName();
    }

    @Override
    public T getFromPreference(KProperty<?> property, SharedPreferences preference) {
        String json = preference.getString(keyFor(property), null);
        if (json == null) {
            return defaultValue.invoke();
        }
        T value = gson.fromJson(json, targetType);
        return value != null ? value : defaultValue.invoke();
    }

    @Override
    public void setToPreference(KProperty<?> property, T value, SharedPreferences preference) {
        SharedPreferences.Editor editor = preference.edit().putString(keyFor(property), gson.toJson(value, targetType));
        SharedPrefExtensionsKt.execute(editor, commitByDefault);
    }

    @Override
    public void setToEditor(KProperty<?> property, T value, SharedPreferences.Editor editor) {
        editor.putString(keyFor(property), gson.toJson(value, targetType));
    }
}
