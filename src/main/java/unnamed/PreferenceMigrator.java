package unnamed;

import android.content.Context;

import com.chibatching.kotpref.Kotpref;

/**
 * Readies the preference files before the app's first use of them at start-up. The preference
 * models (AppPreferences, AppSettings, ...) keep their data in the same files and under the same
 * keys as before, so no value needs to move; what they need is kotpref's application context,
 * which is given here if nothing has given it yet.
 */
public final class PreferenceMigrator {
    public static final PreferenceMigrator INSTANCE = new PreferenceMigrator();

    private PreferenceMigrator() {
    }

    public final void migrate(Context context) {
        if (!Kotpref.INSTANCE.isInitialized()) {
            Kotpref.INSTANCE.init(context.getApplicationContext());
        }
    }
}
