package unnamed;

import android.content.Context;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * The queues of the play-all modes: a unit's words (PLAY_ALL), a book's readings
 * (PLAY_ALL_READING) or review words (PLAY_ALL_REVIEW), each word cut to the parts the settings
 * choose.
 */
public final class LicenseManager {
    public static final LicenseManager INSTANCE = new LicenseManager();

    private LicenseManager() {
    }

    /** The queue of book's unit in the settings' mode (a book's 30 readings for PLAY_ALL_READING). */
    public List<SoundRequest> loadSounds(Context context, int book, int unit, QueueSettings settings) {
        List<SoundRequest> list = new ArrayList<>();
        if (settings.getServiceType() == SoundServiceType.PLAY_ALL_READING) {
            List titles = WordDatabase.companion.getReadingTitles(context, book);
            for (int reading = 1; reading <= 30; reading++) {
                SoundRequest request = new SoundRequest(book + "_" + reading + ".ogg");
                request.setUnitId(book);
                request.setPageNumber(reading);
                request.setPosition(reading);
                request.setServiceType(SoundServiceType.PLAY_ALL_READING);
                request.setTitle(reading <= titles.size() ? String.valueOf(titles.get(reading - 1)) : "");
                request.setImagePath(BackupUris.getPageImagePath(book, reading));
                list.add(request);
            }
            return list;
        }
        return wordQueue(WordDatabase.companion.getUnitWords(context, book, unit), settings);
    }

    /** Requests for words (WordDataModel), in order, positions from 1. */
    public List<SoundRequest> wordQueue(List words, QueueSettings settings) {
        List<SoundRequest> list = new ArrayList<>();
        for (Object item : words) {
            WordDataModel word = (WordDataModel) item;
            SoundRequest request = new SoundRequest(word.getResourcePath());
            request.setUnitId(word.getUnit());
            request.setPageNumber(word.getLesson());
            request.setPosition(list.size() + 1);
            request.setServiceType(settings.getServiceType());
            request.setTitle(word.getWord());
            request.setSubtitle(word.getTranslation());
            cutParts(request, word.getScore(), word.getAttempts(), settings);
            list.add(request);
        }
        return list;
    }

    /**
     * A word's sound is the word [0, first), its meaning [first, second) and its example
     * [second, end). Without both bounds the whole file plays.
     */
    private static void cutParts(SoundRequest request, int first, int second, QueueSettings settings) {
        if (first <= 0 || second <= first) {
            return;
        }
        boolean word = settings.getOption1();
        boolean meaning = settings.getOption2();
        boolean example = settings.getOption3();
        request.setStart(word ? 0 : meaning ? first : second);
        request.setEnd(example ? -1 : meaning ? second : first);
        if (word && !meaning && example) {
            // The meaning is skipped: the word plays, then the example as the remainder.
            request.setEnd(first);
            request.setRemainderStart(second);
        }
    }
}
