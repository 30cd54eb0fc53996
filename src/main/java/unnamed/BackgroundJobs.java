package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

/**
 * Work the main screen starts in the background (BackgroundInitTask): brings the per-book counts
 * of words left to learn, which the Learn tab shows, up to date with the card database.
 */
public final class BackgroundJobs {

    private BackgroundJobs() {
    }

    public static void start() {
        AppPreferences.INSTANCE.refreshRemainingWords();
    }
}
