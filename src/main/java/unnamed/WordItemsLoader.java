/*
 * Background loader for the unit list of the presenter's current book. call() reads the InfoStore
 * flag for the book, the reading titles, the statuses from the database and the stored unlock
 * counts, then builds one UnitItem per status and returns the list wrapped by
 * AppUtils.wrapEncryptedBody, which loadItems unwraps with getValue.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;

import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class WordItemsLoader implements Callable {
    final FragmentActivity activity;
    final UnitWordPresenter presenter;

    public WordItemsLoader(FragmentActivity activity, UnitWordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final EncryptedBody call() {
        boolean bookCompleted = InfoStore.INSTANCE.isEnabled(activity, UnitWordPresenter.getBookId(presenter));
        List<String> wordPaths = WordDatabase.companion.getReadingTitles(activity, UnitWordPresenter.getBookId(presenter));
        PerfEventDao dao = AppDatabase.getDao(activity);
        UnitsAdsData unlockedData = AppSecurePreferences.instance.getUnitsAdsData2();

        // The number of items follows the statuses returned, not the count of reading titles.
        Iterable statuses = (Iterable) dao.getPendingTraces(UnitWordPresenter.getBookId(presenter));
        ArrayList<UnitItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statuses, 10));
        Iterator iterator = statuses.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int position = index + 1;
            // Guards against the int index overflowing past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            UnitLearningStatus status = (UnitLearningStatus) item;
            String label = ContextExtensionsKt.getFormattedString(activity, position, 2131952733);
            UnitItem listItem = new UnitItem(label);

            listItem.setNumber(index + 1);
            int number = MathUtils.computeWordNumber(listItem.getNumber(), UnitWordPresenter.getBookId(presenter));
            String wordPath = "";
            // Titles are matched by index; when there are fewer titles than statuses, the extra
            // items get an empty path, e.g. 3 titles leave index 3 with an empty path.
            if (index >= 0 && index <= CollectionsKt.getLastIndex(wordPaths)) {
                wordPath = wordPaths.get(index);
            }

            listItem.setPath(wordPath);
            listItem.setAudioPath(SoundFileNames.getAudioPath(UnitWordPresenter.getBookId(presenter), listItem.getNumber()));
            listItem.setStatus(status);
            // When InfoStore reports the book enabled, every item unlocks; otherwise only word
            // numbers up to 10 or with a positive stored count do.
            listItem.setUnlocked(bookCompleted || number <= 10 || unlockedData.getCount(number) > 0);
            result.add(listItem);

            index = position;
        }

        return AppUtils.wrapEncryptedBody(result);
    }
}
