/*
 * Presenter for a unit's exercise list. It reads the book and unit ids from its UnitPresenter. It
 * loads the exercise entries and the saved session rows off the main thread, works out how many
 * exercises remain in each mode, and shows them through a new ExerciseAdapter. Row actions start
 * an exercise by passing a Bundle that carries the book, the unit, the with-answer flag and a show
 * type to the attached view. The first refresh shows nothing until loadSummaries has filled
 * exerciseEntries and summaries. A tutorial stage can open a dialog whose callback starts a new
 * run.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.unit.fragment.exerciseStart.model.ExerciseShowTypes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExerciseListPresenter extends ViewPresenter implements UnitExpansionPresenter {
    /**
     * Supplies the book and unit ids on every use, so they always follow that presenter's current
     * values.
     */
    private final UnitPresenter unitFragmentPresenter;
    /**
     * Raw entries from WordDatabase. They are replaced on the io thread during loadSummaries and
     * read by countExercises and updateContent.
     */
    private List exerciseEntries;
    private ExerciseAdapter adapter;
    /**
     * One summary row per mode, shown by the adapter. It stays empty until a load completes.
     */
    private List summaries;

    public ExerciseListPresenter(UnitPresenter unitPresenter) {

        Intrinsics.checkNotNullParameter(unitPresenter, "unitFragmentPresenter");
        this.unitFragmentPresenter = unitPresenter;
        this.summaries = CollectionsKt.emptyList();

        this.exerciseEntries = CollectionsKt.emptyList();
    }

    private final int getBookId() {
        return this.unitFragmentPresenter.getBookId();
    }

    private final int getUnitId() {
        return unitFragmentPresenter.getUnitId();
    }

    /**
     * No entries shows the empty state and builds no adapter. Otherwise a fresh adapter replaces
     * the old one on every call.
     */
    private final void updateContent() {
        if (this.exerciseEntries.isEmpty()) {
            ExerciseListView emptyView;
            if ((emptyView = (ExerciseListView) this.getAttachedView()) != null) {
                emptyView.showEmptyState(true);
                return;
            }
        } else {
            ExerciseAdapter presenterAdapter = new ExerciseAdapter(this.summaries, this);
            ExerciseListView listView;
            if ((listView = (ExerciseListView) this.getAttachedView()) != null) {
                listView.setAdapter(presenterAdapter);
            }

            this.adapter = presenterAdapter;
            ExerciseListView contentView;
            if ((contentView = (ExerciseListView) this.getAttachedView()) != null) {
                contentView.showEmptyState(false);
            }

        }
    }

    /**
     * Sums the exercise counts of the entries in one mode. Example: types 3 with 4 exercises, 12
     * with 2 and 15 with null give 2 when withAnswer is true and 4 when it is false.
     */
    private final int countExercises(boolean withAnswer) {
        Iterable entries = (Iterable) this.exerciseEntries;

        int exerciseCount = 0;
        ArrayList filtered = new ArrayList();
        // entries of type above 10 belong to the exercises with answers
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            Object entry = iterator.next();
            if (((ExerciseEntry) entry).getExerciseType() <= 10 != withAnswer) {
                filtered.add(entry);
            }
        }
        ArrayList exerciseSets = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

        Iterator filteredIterator = filtered.iterator();


        while (filteredIterator.hasNext()) {
            Object item = filteredIterator.next();
            ExerciseEntry it = (ExerciseEntry) item;
            exerciseSets.add(it.getExercises());
        }

        Iterator exercises = exerciseSets.iterator();

        while (exercises.hasNext()) {
            List exercisesItem = (List) exercises.next();
            // An entry with a null exercise list counts as zero.
            exerciseCount += exercisesItem != null ? exercisesItem.size() : 0;
        }

        return exerciseCount;
    }

    /**
     * Without a host activity nothing is loaded and onDone is never called.
     */
    private final void loadSummaries(final Function0 onDone) {
        FragmentActivity activity;
        if ((activity = this.getHostActivity()) != null) {
            AppDatabase database = AppDatabase.instance;

            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

            final PerfEventDao sessionDao = AppDatabase.getDao(applicationContext);
            final FragmentActivity hostActivity = activity;
            Single.fromCallable(new Callable() {
                @Override
                public final EncryptedBody call() {
                    // The entries are refreshed before the sessions are queried, so the counts in
                    // handleResult use the same load.
                    ExerciseListPresenter.this.exerciseEntries = WordDatabase.companion.getExercises(hostActivity, ExerciseListPresenter.this.getBookId(), ExerciseListPresenter.this.getUnitId());

                    // The session rows for the same book and unit are wrapped, and a null value
                    // inside is handled in handleResult.
                    return AppUtils.wrapEncryptedBody(sessionDao.getSessionsPage(ExerciseListPresenter.this.getBookId(), ExerciseListPresenter.this.getUnitId()));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object result) {
                    this.handleResult((EncryptedBody) result);
                }

                public final void handleResult(EncryptedBody result) {
                    List loaded = (List) (result != null ? result.getValue() : null);

                    if (loaded != null) {


                        for (Object element : loaded) {

                            ItemData it = (ItemData) element;
                            // Remaining equals the mode total minus correct minus wrong, so a
                            // total of 10 with 4 correct and 3 wrong leaves 3.
                            it.setRemainingCount(ExerciseListPresenter.this.countExercises(it.isWithAnswer()) - it.getCorrectCount() - it.getWrongCount());
                        }

                        ExerciseListPresenter.this.summaries = loaded;
                        // With no saved rows, two defaults are built: i = 0 without answers and i
                        // = 1 with answers, each with its full exercise count remaining.
                        if (ExerciseListPresenter.this.summaries.isEmpty()) {


                            List defaults = new ArrayList();

                            for (int i = 0; i < 2; ++i) {
                                ItemData item = new ItemData();
                                boolean exerciseWithAnswer = i == 1;
                                item.setWithAnswer(exerciseWithAnswer);


                                item.setRemainingCount(ExerciseListPresenter.this.countExercises(item.isWithAnswer()));
                                defaults.add(item);


                            }
                            ExerciseListPresenter.this.summaries = defaults;
                        }


                    } else {

                        // A null result shows a message dialog and leaves summaries unchanged.
                        // onDone still runs afterwards.
                        ExerciseListView view;
                        if ((view = (ExerciseListView) ExerciseListPresenter.this.getAttachedView()) != null) {
                            DialogHelper2.DialogPresets.showMessage(view, 2131952090, null, 2, null);
                        }
                    }

                    onDone.invoke();
                }
            }, new ErrorCallback(onDone));
        }



    }


    /**
     * The caller's bundle already carries exercise_show_type. This method adds the ids and puts
     * the with-answer flag under exercise_type.
     */
    private final void startExercise(Bundle bundle,boolean exercisesWithAnswer) {

        bundle.putInt("book_id", this.getBookId());
        bundle.putInt("unit_id", this.getUnitId());
        bundle.putBoolean("exercise_type", exercisesWithAnswer);
        ExerciseListView view = (ExerciseListView) this.getAttachedView();

        if (view != null) {
            view.openExercise(bundle);
        }

    }

    /**
     * Loads again and then rebuilds the list with updateContent. updateContent also runs when the
     * load fails, through ErrorCallback.
     */
    private final void reloadSummaries() {
         final class ReloadCallback extends Lambda implements Function0 {
            ReloadCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.runReload();
                return Unit.INSTANCE;
            }

            public final void runReload() {
                ExerciseListPresenter.this.updateContent();

            }
        }

        this.loadSummaries(new ReloadCallback());
    }

    /**
     * Only the active tutorial at stage 10 opens the dialog, 300 ms later and posted through the
     * view.
     */
    private final void checkTutorial() {
        AppPreferences prefs = AppPreferences.INSTANCE;

        if (prefs.isTutorialActive()) {
            if (prefs.getTutorialsStage() == 10) {
                ExerciseListView view;
                if ((view = (ExerciseListView) this.getAttachedView()) != null) {
                    ExerciseListPresenter presenter = this;
                    view.postDelayed(() -> showTutorialDialog(presenter), 300L);
                }
            }
        }

    }

    /**
     * The dialog gets StartNewCallback, which calls showError with a blank ItemData.
     */
    private static final void showTutorialDialog(ExerciseListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        DialogHelper.INSTANCE.showMode11Dialog(presenter.getHostActivity(), new StartNewCallback(presenter));
    }

    /**
     * Only the tutorial check runs here.
     */
    @Override
    public void showLoading() {
        this.checkTutorial();
    }


    /**
     * Opens the exercises of this row's mode with CONTINUE_WRONG.
     */
    @Override
    public void showItems(ItemData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.startExercise(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("exercise_show_type", ExerciseShowTypes.CONTINUE_WRONG)), item.isWithAnswer());
    }

    /**
     * Sets the books-download-on-first-billing-open flag and asks the view to update.
     */
    @Override
    public void hideLoading() {
        AppPreferencesNonBackup.instance.setShouldDownloadBooksOnBillingFirstOpen(true);
        ExerciseListView view;
        if ((view = (ExerciseListView) this.getAttachedView()) != null) {
            view.update();
        }

    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public void setActivityRef(WeakReference weakView) {
        Intrinsics.checkNotNullParameter(weakView, "weakView");
        this.attachView(weakView);
    }

    @Override
    public void onRefresh() {
        this.reloadSummaries();
    }

    /**
     * Resets the stored flags for this book, unit and mode before opening with START_NEW. Without
     * an activity the flags stay as they are, but the exercise still opens.
     */
    @Override
    public void showError(ItemData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FragmentActivity activity;
        if ((activity = this.getHostActivity()) != null) {
            PerfEventDao data = AppDatabase.getDao(activity);
            data.updateFlags(this.getBookId(), this.getUnitId(), item.isWithAnswer(), false);
        }

        this.startExercise(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("exercise_show_type", ExerciseShowTypes.START_NEW)), item.isWithAnswer());
    }


    /**
     * A row with answers already given continues; otherwise the exercises are shown with
     * SHOW_EXERCISES.
     */
    @Override
    public void showEmpty(ItemData item) {

        Intrinsics.checkNotNullParameter(item, "item");
        this.startExercise(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("exercise_show_type", item.getAnsweredCount() > 0 ? ExerciseShowTypes.CONTINUE : ExerciseShowTypes.SHOW_EXERCISES)), item.isWithAnswer());
    }

}
