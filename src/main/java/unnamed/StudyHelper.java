/*
 * Stateless singleton of study-screen helpers. One opens a unit by its combined global id, one
 * shows the reset dialog for a book and forwards the chosen options to a caller-supplied callback,
 * and one builds a WordListAdapter from parallel lists that describe the same words by position.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class StudyHelper {
    public static final StudyHelper INSTANCE = new StudyHelper();

    private StudyHelper() {
    }

    public final void openUnit(FragmentActivity activity, int bookId, int unitId) {
        // Book and unit ids are combined into one global id by TimeFormatter.toGlobalUnitId before
        // opening; a null activity skips opening the unit.
        int intGlobalUnitId = TimeFormatter.toGlobalUnitId(unitId, bookId);
        if (activity != null) {
            ContextExtensionsKt.openUnit(activity, intGlobalUnitId);
        }
    }

    public final void requestWithCallback(Context context, int bookId, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is wrapped in WrappedCallback so it receives the ResetOptions chosen in the
        // dialog.
        ResetDialogs.INSTANCE.showResetDialog(context, true, bookId, new WrappedCallback(callback));
    }

    /**
     * Position i of every list describes word i. Each of bookIds, unitIds and wordBookIds must be
     * at least as long as wordlist, or get throws IndexOutOfBoundsException. learnDates is read
     * only when wordCat is 1, so it may be shorter in other categories.
     */
    public final WordListAdapter buildWordItems(ArrayList wordlist, ArrayList bookIds, ArrayList unitIds, ArrayList wordBookIds, ArrayList learnDates, int wordCat, WordListPresenter presenter) {
        Intrinsics.checkNotNullParameter(wordlist, "wordlist");
        Intrinsics.checkNotNullParameter(bookIds, "bookIds");
        Intrinsics.checkNotNullParameter(unitIds, "unitIds");
        Intrinsics.checkNotNullParameter(wordBookIds, "wordBookIds");
        Intrinsics.checkNotNullParameter(learnDates, "learnDates");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Pre-sizes the result list to the word count.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(wordlist, 10));
        Iterator it = wordlist.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int nextIndex = index + 1;
            // Index becomes negative only after int overflow, which is reported instead of
            // silently wrapping.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String word = (String) item;
            WordItem wordItem = new WordItem();
            wordItem.setWord(word);
            Object bookId = bookIds.get(index);
            Intrinsics.checkNotNullExpressionValue(bookId, "get(...)");
            // The stored values are numbers and are narrowed to int. With wordlist ["a","b"] and
            // bookIds [3,4], item 1 gets book id 4.
            wordItem.setBookId(((Number) bookId).intValue());
            Object unitId = unitIds.get(index);
            Intrinsics.checkNotNullExpressionValue(unitId, "get(...)");
            wordItem.setUnitId(((Number) unitId).intValue());
            Object wordBookId = wordBookIds.get(index);
            Intrinsics.checkNotNullExpressionValue(wordBookId, "get(...)");
            wordItem.setWordBookId(((Number) wordBookId).intValue());
            // Category 1 is the only one that carries a learn date; the date is stored as the
            // string found in learnDates.
            if (wordCat == 1) {
                Object learnDate = learnDates.get(index);
                Intrinsics.checkNotNullExpressionValue(learnDate, "get(...)");
                wordItem.setLearnDate((String) learnDate);
            }
            wordItem.setWordCat(wordCat);
            list.add(wordItem);
            index = nextIndex;
        }
        return new WordListAdapter(list, presenter);
    }
}
