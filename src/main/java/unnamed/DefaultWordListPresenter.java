/*
 * Builds the words page from two sources and hands taps and playback to the UnitPresenter, which
 * supplies the book and unit ids. attach must come first; before it, load and reload do nothing.
 * The page is held only weakly and is read again when results arrive.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter of the unit screen's words page: loads the unit's words with their learning states
 * (card_table), opens the words pager at a tapped word and plays all the words (the play item on
 * this page).
 */
public final class DefaultWordListPresenter implements WordListPresenter {
    private final UnitPresenter unitPresenter;
    /**
     * Held weakly, so a destroyed page is not kept alive by a load still in flight.
     */
    private WeakReference pageRef = new WeakReference(null);

    public DefaultWordListPresenter(UnitPresenter unitPresenter) {
        this.unitPresenter = unitPresenter;
    }

    public void attach(UnitPageFragment page) {
        pageRef = new WeakReference(page);
    }

    /** Reads the words and their states off the main thread and shows them. */
    public void load() {
        UnitPageFragment page = (UnitPageFragment) pageRef.get();
        Context context = page != null ? page.getContext() : null;
        if (context == null) {
            return;
        }
        // Only the application context is used on the io thread, never the page's.
        Context appContext = context.getApplicationContext();
        // The ids are read on the calling thread, before the work moves off it.
        int book = unitPresenter.getBookId();
        int unit = unitPresenter.getUnitId();
        Single.fromCallable(() -> {
            List words = WordDatabase.companion.getUnitWordDetails(appContext, book, unit);
            List<WordLearningState> states = AppDatabase.getDao(appContext).getTracePage(book, unit);
            List<WordListItem> items = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                WordListItem item = new WordListItem(((WordDataModel) words.get(i)).getWord());
                // States pair with words by index. When there are fewer states than words, the
                // last words get none: 20 words and 15 states leave the last 5 without a state.
                if (i < states.size()) {
                    item.setState(states.get(i));
                }
                items.add(item);
            }
            return items;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
            UnitPageFragment current = (UnitPageFragment) pageRef.get();
            // The page may have gone, or lost its view, while loading; the result is then dropped.
            if (current != null && current.getView() != null) {
                current.setAdapter(new WordListAdapter(items, this));
            }
        }, error -> AppUtils.logErrorDefault(error, false, false, 2, null));
    }

    @Override
    public void onItemClick(int position) {
        unitPresenter.applySelection(unitPresenter.getBookId(), unitPresenter.getUnitId(), position);
    }

    /** Plays all the unit's words; a refused playback shows loading for a moment. */
    @Override
    public void reload() {
        UnitPageFragment page = (UnitPageFragment) pageRef.get();
        FragmentActivity activity = page != null ? page.getActivity() : null;
        if (activity != null) {
            LicenseChecker.INSTANCE.checkAndPlay(activity, unitPresenter.getHostCallbacks(), unitPresenter.getBookId(),
                    unitPresenter.getUnitId(), started -> {
                        // Only an explicit false counts as refused; true or null do nothing.
                        if (Boolean.FALSE.equals(started)) {
                            unitPresenter.onPlaybackDenied();
                        }
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }
}
