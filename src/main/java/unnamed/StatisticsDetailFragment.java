/*
 * Builds a word list from the performance table. newInstance packs the statistic, period and sort
 * into arguments, and onCreateView reads them back and sets the title. It then fills items through
 * loadItems and hands parallel lists of the items' fields to StudyHelper to build the adapter.
 * items is the state shared by loadItems, the adapter and onItemClick, so its order must be final
 * before the lists are built.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The words behind one row of the statistics list (StatisticsFragment): row 1 the started words,
 * 2 those still being learned, 3 the learned ones, 4 to 6 those last graded hard (0-1), medium
 * (2-3) and easy (4-5), for the chosen period (0 all books, 1-6 one book). Sort 0 lists them
 * alphabetically, 1 by learn date (newest first, with the date shown). Tapping a word opens it in
 * its unit. Flashcard rows (book 7) have no book word and are left out.
 */
public final class StatisticsDetailFragment extends Fragment implements WordListPresenter {
    /**
     * These keys are written by newInstance and read by onCreateView, so the two must stay in
     * step.
     */
    private static final String ARG_OPTION = "stat_option";
    private static final String ARG_PERIOD = "period";
    private static final String ARG_SORT = "sort";

    /**
     * onItemClick indexes this list with the adapter's row position, so its order must match the
     * order of the lists given to the adapter.
     */
    private final List<WordItem> items = new ArrayList<>();

    public static StatisticsDetailFragment newInstance(int statOption, int period, int sort) {
        StatisticsDetailFragment fragment = new StatisticsDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPTION, statOption);
        args.putInt(ARG_PERIOD, period);
        args.putInt(ARG_SORT, sort);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statistics_detail, container, false);
        Bundle args = requireArguments();
        int option = args.getInt(ARG_OPTION);
        int period = args.getInt(ARG_PERIOD);
        int sort = args.getInt(ARG_SORT);
        // Period 7 takes the flashcard titles. An option outside the array's range gives an empty
        // title instead of an exception.
        String[] titles = getResources().getStringArray(period == 7 ? R.array.statistics_flashcards_titles : R.array.statistics_titles);
        ((TextView) view.findViewById(R.id.statistic_top_title)).setText(option >= 0 && option < titles.length ? titles[option] : "");
        loadItems(requireContext(), option, period, sort);
        RecyclerView list = view.findViewById(R.id.statistic_detail_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // These are five parallel lists, with one entry per item at the same index. buildWordItems
        // takes them together with the sort and this, which receives the row clicks.
        ArrayList<String> words = new ArrayList<>();
        ArrayList<Integer> books = new ArrayList<>();
        ArrayList<Integer> units = new ArrayList<>();
        ArrayList<Integer> numbers = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        for (WordItem item : this.items) {
            words.add(item.getWord());
            books.add(item.getBookId());
            units.add(item.getUnitId());
            numbers.add(item.getWordBookId());
            dates.add(item.getLearnDate());
        }
        list.setAdapter(StudyHelper.INSTANCE.buildWordItems(words, books, units, numbers, dates, sort, this));
        return view;
    }

    /**
     * Reads the rows of the chosen statistic and looks their words up in the word database.
     */
    private void loadItems(Context context, int option, int period, int sort) {
        // items is cleared first, so a recreated view does not append the rows a second time.
        this.items.clear();
        PerfEventDao dao = AppDatabase.instance.getDao(context);
        Cursor cursor;
        switch (option) {
            case 1:
                cursor = dao.getStatusCursor(period);
                break;
            case 2:
                cursor = dao.getCursorPage(0, period);
                break;
            case 3:
                cursor = dao.getCursorPage(1, period);
                break;
            case 4:
                cursor = dao.queryCursor(0, 1, period);
                break;
            case 5:
                cursor = dao.queryCursor(2, 3, period);
                break;
            case 6:
                cursor = dao.queryCursor(4, 5, period);
                break;
            // Any other option, 0 included, reads nothing and leaves items empty.
            default:
                cursor = null;
                break;
        }
        if (cursor == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        List<Long> learnDates = new ArrayList<>();
        try {
            // Columns are looked up by name. If lastLearnDate is absent (index -1), every date
            // becomes 0: no date is shown, and the date sort keeps the read order.
            int wordColumn = cursor.getColumnIndex("word_id");
            int bookColumn = cursor.getColumnIndex("book_id");
            int dateColumn = cursor.getColumnIndex("lastLearnDate");
            while (cursor.moveToNext()) {
                int book = cursor.getInt(bookColumn);
                // Rows outside books 1 to 6, such as flashcard rows, are skipped. For a kept row,
                // book 3 with word_id 15 gives the id 2 * 600 + 15 = 1215.
                if (book < 1 || book > 6) {
                    continue;
                }
                // Unique word id: 600 words per book; word_id is the word's number in its book.
                ids.add((book - 1) * 600 + cursor.getInt(wordColumn));
                learnDates.add(dateColumn >= 0 ? cursor.getLong(dateColumn) : 0L);
            }
        } finally {
            // The cursor is closed even when a read throws.
            cursor.close();
        }
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        List<long[]> order = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            // A word the word database does not return is dropped together with its date. Because
            // order records positions in items rather than in ids, the skip leaves the two
            // aligned.
            WordDataModel word = WordDatabase.companion.getWord(context, ids.get(i));
            if (word == null) {
                continue;
            }
            WordItem item = new WordItem();
            item.setWord(word.getWord());
            item.setBookId(word.getUnit());
            item.setUnitId(word.getLesson());
            item.setWordBookId(word.getWordId());
            long date = learnDates.get(i);
            // A date is formatted only for the date sort, and only when it is known (above 0); the
            // alphabetical list shows no dates.
            if (sort == 1 && date > 0) {
                item.setLearnDate(dateFormat.format(new Date(date)));
            }
            // Each entry pairs the item's index in items with its raw date, so the sort compares
            // numbers rather than formatted strings.
            order.add(new long[]{this.items.size(), date});
            this.items.add(item);
        }
        if (sort == 1) {
            // Comparing b's date to a's gives newest first: dates 200, 500 and 300 come out as
            // 500, 300, 200. Undated items (0) go last, and ties keep their read order because the
            // sort is stable.
            Collections.sort(order, (a, b) -> Long.compare(b[1], a[1]));
            List<WordItem> sorted = new ArrayList<>();
            for (long[] entry : order) {
                sorted.add(this.items.get((int) entry[0]));
            }
            this.items.clear();
            this.items.addAll(sorted);
        } else {
            // Any sort value other than 1 orders the words ignoring case, so "apple" comes before
            // "Banana".
            Collections.sort(this.items, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getWord(), b.getWord()));
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        WordItem item = this.items.get(position);
        FragmentActivity activity = getActivity();
        // Only a BaseActivity can open a unit; any other host leaves the tap without effect.
        if (activity instanceof BaseActivity) {
            // The unit screen takes the word's index in its unit: word 5 opens at index 4.
            ((BaseActivity) activity).openUnit(item.getBookId(), item.getUnitId(), item.getWordBookId() - 1);
        }
    }
}
