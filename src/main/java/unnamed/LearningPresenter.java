/*
 * Keeps the flashcard list for a learning screen, loading it off the main thread and keeping it in
 * the user's preferred sort order. loadItems reads flashcards through DataRepository on the IO
 * scheduler and comes back on the main thread. There it replaces the list, reapplies the saved
 * sort via setPosition and hands the list to the caller's callback. bindActivity must run before a
 * load, because the loader reads the activity through a weak reference and skips the repository
 * without it. requestFlashcards reuses a non-empty in-memory list; refreshFlashcardsList always
 * reloads.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class LearningPresenter extends WeakHolder implements FlashcardListView {
    /**
     * Replaced on each bindActivity. It starts as a reference to null, so getActivity returns null
     * until an activity is bound.
     */
    private WeakReference activityRef;
    /**
     * Written by setLoading and returned by isEmpty. The shown code changes it nowhere else.
     */
    private boolean loaded;
    /**
     * Settings object built around this presenter and returned by getSettings.
     */
    private final PerfActivityView sorter;
    /**
     * Sorted in place by setPosition. Each successful load replaces it with a mutable copy of the
     * loaded list.
     */
    private List items = new ArrayList();
    private final WeakReference viewRef;

    public LearningPresenter(WeakReference viewWeakReference) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.activityRef = new WeakReference(null);
        this.sorter = new DefaultPerfActivityView(this);
    }

    /**
     * Reads the saved sort type from AppPreferences and applies it to the current list.
     */
    private final void applyPreferredSort() {
        setPosition(AppPreferences.INSTANCE.getFlashcardsSortType());
    }

    /**
     * Each call starts a new subscription. The returned Disposable is only null-checked, not
     * stored.
     */
    private final void loadItems(final Function1 onLoad) {
        Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                FragmentActivity activity = LearningPresenter.this.getActivity();
                // Runs on the IO scheduler. With no bound activity, null is wrapped instead of
                // querying the repository.
                return AppUtils.wrapEncryptedBody(activity != null ? DataRepository.Companion.getInstance(activity).loadFlashcards() : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody result) {
                // Runs on the main thread. A null result or value keeps the current list, but the
                // sort is still reapplied and onLoad still receives the possibly null list.
                List list = (List) (result != null ? result.getValue() : null);
                if (list != null) {
                    LearningPresenter.this.setItems(CollectionsKt.toMutableList((Collection) list));
                }
                LearningPresenter.this.applyPreferredSort();
                onLoad.invoke(list);
            }

            @Override
            public void accept(Object value) {
                onResult((EncryptedBody) value);
            }
        }, new ErrorConsumer(onLoad)), "subscribe(...)");
    }

    private final FragmentActivity getActivity() {
        return (FragmentActivity) this.activityRef.get();
    }

    /**
     * Answers synchronously from memory when the list has any items. An empty list, including one
     * left by a previous load, triggers a fresh load.
     */
    @Override
    public void requestFlashcards(Function1 onLoad) {
        Intrinsics.checkNotNullParameter(onLoad, "onLoad");
        if (!getFlashcards().isEmpty()) {
            onLoad.invoke(getFlashcards());
            return;
        }
        loadItems(onLoad);
    }

    @Override
    public void bindActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public List getFlashcards() {
        return this.items;
    }

    @Override
    public PerfActivityView getSettings() {
        return this.sorter;
    }

    @Override
    public boolean isEmpty() {
        return this.loaded;
    }

    @Override // unnamed.WeakHolder
    public WeakReference getReference() {
        return this.viewRef;
    }

    /**
     * Always reloads, adapting the no-argument callback through LoadCallback, which ignores the
     * loaded list.
     */
    @Override
    public void refreshFlashcardsList(Function0 onLoaded) {
        loadItems(new LoadCallback(onLoaded));
    }

    @Override
    public void setFlashcardsAdapter(LearningData learningData) {
        Object match;
        Intrinsics.checkNotNullParameter(learningData, "learningData");
        // Linear search for the first card whose id equals the learning data's word id.
        Iterator iterator = getFlashcards().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            } else {
                match = iterator.next();
                if (((FlashcardDataModel) match).getId() == learningData.getWordId()) {
                    break;
                }
            }
        }
        FlashcardDataModel flashcardDataModel = (FlashcardDataModel) match;
        // With ids [3, 7] and word id 7, the second card's progress is updated in place. With word
        // id 9 there is no match, so the interface's default refresh reloads the whole list with
        // no callback.
        if (flashcardDataModel != null) {
            int indexOf = getFlashcards().indexOf(flashcardDataModel);
            ((FlashcardDataModel) getFlashcards().get(indexOf)).setProgress(learningData);
        } else {
            FlashcardListView.DefaultImpls.refreshFlashcardsList(this, null, 1, null);
        }
    }

    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loaded = loading;
    }

    /**
     * Sorts the current list in place by the type decoded from value. An empty list returns at
     * once, a single item is left as is, and a type outside the four handled leaves the order
     * unchanged.
     */
    @Override
    public void setPosition(int value) {
        if (getFlashcards().isEmpty()) {
            return;
        }
        // ByTitle sorts by display title, ById by ascending id, ByIdDescending by descending id,
        // and ByState by state.
        SortType type = SortType.Companion.fromValue(value);
        if (type instanceof SortType.ByTitle) {
            List flashcards = getFlashcards();
            if (flashcards.size() > 1) {
                CollectionsKt.sortWith(flashcards, new FirstKeyComparator());
                return;
            }
            return;
        }
        if (type instanceof SortType.ById) {
            List flashcards2 = getFlashcards();
            if (flashcards2.size() > 1) {
                CollectionsKt.sortWith(flashcards2, new SecondKeyComparator());
                return;
            }
            return;
        }
        if (type instanceof SortType.ByIdDescending) {
            List flashcards3 = getFlashcards();
            if (flashcards3.size() > 1) {
                CollectionsKt.sortWith(flashcards3, new DescendingSecondKeyComparator());
                return;
            }
            return;
        }
        if (type instanceof SortType.ByState) {
            List flashcards4 = getFlashcards();
            if (flashcards4.size() > 1) {
                CollectionsKt.sortWith(flashcards4, new ThirdKeyComparator());
            }
        }
    }
}
