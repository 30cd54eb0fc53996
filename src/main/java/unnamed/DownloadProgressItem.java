/*
 * Converts vocabulary word records into list items. fromWords copies each record's code, word,
 * unit and lesson into a new DownloadProgressItem and keeps the input order. getItemId exposes the
 * code, so the stored code serves as the item's id. Unit and lesson start at 1 and the code starts
 * at 0 until the setters run.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DownloadProgressItem extends WordItem {
    private int unit = 1;
    private int lesson = 1;
    /** The word's unique code (WordDataModel.getCode()). */
    private int code;
    public static final Companion companion = new Companion();

    public final int getUnit() {
        return this.unit;
    }

    public final int getLesson() {
        return this.lesson;
    }

    public final void setUnit(int unit) {
        this.unit = unit;
    }

    public final void setLesson(int lesson) {
        this.lesson = lesson;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getItemId() {
        return this.code;
    }

    public static final class Companion {
        public final List fromWords(List words) {
            Intrinsics.checkNotNullParameter(words, "list");
            // The list is only cast, so any element that is not a WordDataModel throws
            // ClassCastException when the loop reaches it.
            Iterable<WordDataModel> source = (Iterable<WordDataModel>) words;
            // Sized to the input's size when it is a Collection, otherwise to 10.
            ArrayList<DownloadProgressItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

            for (WordDataModel word : source) {
                DownloadProgressItem item = new DownloadProgressItem();
                item.setCode(word.getCode());
                item.setWord(word.getWord());
                item.setUnit(word.getUnit());
                item.setLesson(word.getLesson());
                items.add(item);
            }

            return items;
        }

        private Companion() {
        }


    }
}
