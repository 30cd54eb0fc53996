/*
 * Finds the likely script of a locale by filling in its likely subtags with ICU. On API 24 and up
 * it uses android.icu ULocale. Below that, the static block looks up libcore's
 * ICU.addLikelySubtags by reflection once, and getLikelyScript invokes it. If that call fails, it
 * falls back to the locale's own script.
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class IcuCompat {
    /**
     * Set only below API 24 by the static block, and read only on that same path.
     */
    private static Method addLikelySubtagsMethod = null;

    abstract static class ScriptCompat {
        static String getScript2(final Locale locale) {
            return locale.getScript();
        }
    }

    abstract static class UlocaleHelper {
        static ULocale addLikelySubtags(final Object obj) {
            return android.icu.util.ULocale.addLikelySubtags((ULocale) obj);
        }

        static ULocale forLocale(final Locale locale) {
            return android.icu.util.ULocale.forLocale(locale);
        }

        static String getScriptName(final Object obj) {
            return ((ULocale) obj).getScript();
        }
    }

    static {
        // Before API 24 the ICU helper is only reachable through reflection
        if (Build.VERSION.SDK_INT < 24) {
            try {
                addLikelySubtagsMethod = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", new Class[]{Locale.class});
            } catch (Exception e) {
                // A failed lookup aborts class initialization, so every later use of this class
                // fails as well.
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getLikelyScript(final Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UlocaleHelper.getScriptName(UlocaleHelper.addLikelySubtags(UlocaleHelper.forLocale(locale)));
        }
        try {
            return ScriptCompat.getScript2((Locale) addLikelySubtagsMethod.invoke(null, new Object[]{locale}));
        } catch (final InvocationTargetException e) {
            Log.w("ICUCompat", e);
            // Falls back to the script already in the locale, which is an empty string when none
            // was set.
            return ScriptCompat.getScript2(locale);
        } catch (final IllegalAccessException e2) {
            Log.w("ICUCompat", e2);
            return ScriptCompat.getScript2(locale);
        }
    }
}
