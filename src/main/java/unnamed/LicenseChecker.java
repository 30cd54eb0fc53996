package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Plays words aloud only where the user has access: each word's book must be unlocked
 * (InfoStore.hasAccess), as for the sound packs.
 */
public final class LicenseChecker {
    public static final LicenseChecker INSTANCE = new LicenseChecker();

    private LicenseChecker() {
    }

    /**
     * Plays all the words of book's unit (PLAY_ALL) when the book is open; onResult gets whether
     * playback started (false without a player or without access).
     */
    public void checkAndPlay(FragmentActivity activity, SoundPlayer player, int book, int unit, Function1 onResult) {
        onResult.invoke(player != null && InfoStore.INSTANCE.hasAccess(activity, book) && player.playUnit(book, unit));
    }

    /** The same for the reading of book's unit (PLAY_READING). */
    public void play(FragmentActivity activity, SoundPlayer player, int book, int unit, Function1 onResult) {
        onResult.invoke(player != null && InfoStore.INSTANCE.hasAccess(activity, book) && player.playReading(book, unit));
    }

    public static final class LicenseManager {
        private LicenseManager() {
        }

        /**
         * Plays the review words of unlocked books with the player. onStart runs first; onResult
         * gets whether playback started (false without a player or without any allowed word).
         */
        public static void checkAndUnlock(FragmentActivity activity, SoundPlayer player, List words, Function0 onStart, Function1 onResult) {
            onStart.invoke();
            List allowed = new ArrayList();
            for (Object item : words) {
                WordDataModel word = (WordDataModel) item;
                if (InfoStore.INSTANCE.hasAccess(activity, word.getUnit())) {
                    allowed.add(word);
                }
            }
            boolean started = player != null && !allowed.isEmpty() && player.playReview(allowed);
            onResult.invoke(started);
        }
    }
}
