package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's change log: one entry per app version (versionCode), kept in the resources
 * change_log_versions / change_log_texts, newest first. The version whose log the user has seen
 * is stored in AppPreferences (changeLogVersion).
 */
public final class ChangeLogManager {
    private final Context context;

    public ChangeLogManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One version's changes. */
    public static final class Entry {
        private final int versionCode;
        private final String text;

        public Entry(int versionCode, String text) {
            this.versionCode = versionCode;
            this.text = text;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getText() {
            return text;
        }
    }

    /** The installed app's versionCode, or 0 when it cannot be read. */
    public int getCurrentVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** True when the app was updated since the change log was last shown. */
    public boolean hasNewVersion() {
        return AppPreferences.INSTANCE.getChangeLogVersion() < getCurrentVersion();
    }

    /**
     * True when the log has no entry newer than the last one shown, so the whole log is shown
     * instead of the new entries.
     */
    public boolean shouldShowFull() {
        return getEntries(false).isEmpty();
    }

    /** Marks the current version's log as seen. */
    public void saveCurrentVersion() {
        AppPreferences.INSTANCE.setChangeLogVersion(getCurrentVersion());
    }

    /** All entries (full), or only those newer than the last version shown. */
    public List<Entry> getEntries(boolean full) {
        Resources res = context.getResources();
        int[] versions = res.getIntArray(R.array.change_log_versions);
        String[] texts = res.getStringArray(R.array.change_log_texts);
        int seen = AppPreferences.INSTANCE.getChangeLogVersion();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < versions.length && i < texts.length; i++) {
            if (full || versions[i] > seen) {
                entries.add(new Entry(versions[i], texts[i]));
            }
        }
        return entries;
    }
}
