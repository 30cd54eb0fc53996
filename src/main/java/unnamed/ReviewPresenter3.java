/*
 * Drives the evaluation of one word under spaced repetition. It loads the word's LearningData,
 * applies a rating through SpacedRepetitionScheduler, saves the result and a ReviewEntry through
 * PerfEventDao, and pushes state to the view and the host. attach must come first: until then
 * contextRef is empty, getDao returns null, and nothing is read or written. Ratings from the
 * answer methods and the skip from onNextWord both pass through prepareLearningData, which may
 * stop, or ask the view to confirm, before it invokes the callback that does the work. The
 * learningData field is the state every step reads and replaces; database reads run on the io
 * scheduler and return to the main thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class ReviewPresenter3 implements WordAlgorithmHelper {
    /**
     * Starts as an empty reference, so every database access is skipped until attach supplies a
     * context. Because it is held weakly, it can also become empty again later.
     */
    private WeakReference contextRef;
    /**
     * The current word's record. It is null until it is loaded or created, and it is replaced
     * after each rating or skip.
     */
    private LearningData learningData;
    private final SpacedRepetitionScheduler algorithm = SpacedRepetitionScheduler.INSTANCE;
    private final WeakReference viewRef;
    private final WordDataModel wordDataModel;
    private final WordViewDataProvider viewDataProvider;
    private final WordHost listener;

    public ReviewPresenter3(WeakReference viewWeakReference, WordDataModel wordDataModel, WordViewDataProvider viewDataProvider, WordHost listener) {
        this.viewRef = viewWeakReference;
        this.wordDataModel = wordDataModel;
        this.viewDataProvider = viewDataProvider;
        this.listener = listener;
        this.contextRef = new WeakReference(null);
    }

    /**
     * Clears the view's progress state when a record exists but was not evaluated today. With no
     * record, or with a record evaluated today, the view keeps its state.
     */
    private final void checkLearningData() {
        LearningData learningData = this.learningData;
        if (learningData == null) {
            return;
        }
        if (!this.algorithm.isEvaluatedToday(learningData)) {
            WordView wordView = (WordView) this.viewRef.get();
            if (wordView != null) {
                wordView.setState(PlaybackEvent2.ProgressEvent.ClearEvent.INSTANCE);
                return;
            }
            return;
        }
        return;
    }

    private final LearningData createLearningData() {
        // The record is keyed by the word's id within its book, which is derived from the full
        // current word id.
        int id = TimeFormatter.toWordIdInBook(getCurrentWordId());
        int size = getWordCount();
        return new LearningData(id, size);
    }

    private final void submitAnswer(int rating) {
        // AnswerCallback runs only when prepareLearningData hands it a record; it captures the
        // rating from submitAnswer.
        final class AnswerCallback extends Lambda implements Function1 {
            AnswerCallback() {
                super(1);
            }

            /**
             * Runs 500 ms after a rating of 0: it clears the view's progress state and rebuilds
             * the answer buttons.
             */
            private static void finishAnswer(ReviewPresenter3 reviewPresenter3) {
                WordView view = ReviewPresenter3.access$getView(reviewPresenter3);
                if (view != null) {
                    view.setState(PlaybackEvent2.ProgressEvent.ClearEvent.INSTANCE);
                }
                ReviewPresenter3.access$buildMenuOptions(reviewPresenter3);
            }

            final void handleResult(LearningData it) {
                ReviewPresenter3 presenter = ReviewPresenter3.this;
                try {
                    // A record whose grade is 6 is the value getOrCreateLearningData stores on a
                    // skip. Such a record turns this rating into another skip, and handling ends
                    // here.
                    if (it.getGrade() == 6) {
                        ReviewPresenter3.access$moveToNextWord(presenter);
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, true, false, 2, null);
                }
                // schedule returns the record for the next review. In review mode that record is
                // marked new again if its interval reached the maximum; it then becomes the shared
                // record and is saved.
                LearningData cm = ReviewPresenter3.access$getAlgorithm$p(ReviewPresenter3.this).schedule(it, rating, false);
                ReviewPresenter3.access$resetIfOverMaxInterval(ReviewPresenter3.this, cm);
                ReviewPresenter3.access$setLearningData$p(ReviewPresenter3.this, cm);
                PerfEventDao hw = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                if (hw != null) {
                    hw.saveBatch(cm);
                }
                int i = TimeFormatter.toWordIdInBook(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                ReviewEntry dm = new ReviewEntry(i);
                ReviewPresenter3 presenter1 = ReviewPresenter3.this;
                int i1 = rating;
                ReviewEntry review = dm;
                int wordCount = ReviewPresenter3.access$getWordCount(presenter1);
                review.setBookId(wordCount);
                int groupId = TimeFormatter.unitOf(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                review.setUnitId(groupId);
                // Status comes from the scheduled record: 1 if it now counts as evaluated today,
                // else 0.
                int evaluated = ReviewPresenter3.access$getAlgorithm$p(presenter1).isEvaluatedToday(cm) ? 1 : 0;
                review.setStatus(evaluated);
                int i2;
                // Due-ness is checked on the record as it was before scheduling, so the rating is
                // logged only for a word that was due. For example, a rating of 4 on a word not
                // yet due is logged as grade -1.
                if (ReviewPresenter3.access$getAlgorithm$p(presenter1).isDue(it)) {
                    i2 = i1;
                } else {
                    i2 = -1;
                }
                review.setGrade(i2);
                PerfEventDao hw1 = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                if (hw1 != null) {
                    hw1.insertSessionBatch(dm);
                }
                WordHost.Callbacks it3 = ReviewPresenter3.access$getListener(ReviewPresenter3.this);
                if (it3 != null) {
                    int i3 = ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this);
                    int i4 = rating;
                    it3.onWordEvaluated(i3, i4);
                }
                // Only a forget calls onForgotten and rebuilds the buttons, after a 500 ms delay;
                // other ratings leave the button labels as they were.
                if (rating == 0) {
                    ReviewPresenter3.access$getViewDataProvider$p(ReviewPresenter3.this).onForgotten();
                    ReviewPresenter3 presenter2 = ReviewPresenter3.this;
                    try {
                        AppUtils.postDelayed2(() -> finishAnswer(presenter2), 500L);
                    } catch (Exception e) {
                        AppUtils.logErrorDefault(e, true, false, 2, null);
                    }
                }
                // After every saved rating, the icon, grade state and next-review text are
                // refreshed, the host is told that progress changed, and local sound playback
                // stops.
                ReviewPresenter3.access$updateMenuIcon(ReviewPresenter3.this);
                ReviewPresenter3.access$refreshEvalState(ReviewPresenter3.this);
                ReviewPresenter3.access$updateLastReviewText(ReviewPresenter3.this);
                WordHost.Callbacks it2 = ReviewPresenter3.access$getListener(ReviewPresenter3.this);
                if (it2 != null) {
                    it2.onProgressChanged();
                }
                WordHost host = ReviewPresenter3.access$getListener$p(ReviewPresenter3.this);
                if (host != null) {
                    SoundPlayer player = host.getSoundPlayer();
                    if (player != null) {
                        player.stop(SoundMediaPlayerType.LOCAL);
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((LearningData) obj);
                return Unit.INSTANCE;
            }
        }
        // prepareLearningData may invoke AnswerCallback at once, later after a confirmation, or
        // not at all.
        prepareLearningData(rating, new AnswerCallback());
    }

    private final void resetIfOverMaxInterval(LearningData cm) {
        if (!isReviewMode()) {
            return;
        }
        // Runs only in review mode. Example: with a maximum interval of 30 days, a record 30 or
        // more days apart is marked new, while one 29 days apart is kept.
        if (cm.getDaysBetween() >= AppSettings.instance.getMaxReviewInterval()) {
            cm.markNew();
        }
    }

    private final void loadLearningDataAsync(Function0 onLoaded) {
        // RxJava 3 treats a null from the callable as an error. The DAO result, which is always
        // null without a context, is therefore passed through AppUtils.wrapEncryptedBody and
        // unwrapped again in onResult.
        Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                int h1 = TimeFormatter.toBookId(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                int i = TimeFormatter.toWordIdInBook(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                PerfEventDao hw = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                return AppUtils.wrapEncryptedBody(hw != null ? hw.getBatch(h1, i) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody f1) {
                LearningData cm = (LearningData) (f1 != null ? f1.getData() : null);
                // The field is replaced even with null, and onLoaded then runs on the main thread.
                // On an error, ErrorLogger receives it and onLoaded is never called.
                ReviewPresenter3.access$setLearningData$p(ReviewPresenter3.this, cm);
                onLoaded.invoke();
            }

            @Override
            public void accept(Object obj) {
                onResult((EncryptedBody) obj);
            }
        }, ErrorLogger.INSTANCE);
    }

    /**
     * The value comes from wordDataModel.getUnit(). It is passed as the second LearningData
     * argument and stored as the ReviewEntry book id.
     */
    private final int getWordCount() {
        return wordDataModel.getUnit();
    }

    /**
     * Callbacks are reached through the host, so with no host every notification is skipped.
     */
    private final WordHost.Callbacks getListener() {
        WordHost host = this.listener;
        return host != null ? host.getCallbacks() : null;
    }

    /**
     * Used by the skip path. A missing record is created, and is logged as an error in review
     * mode. Any record is then reset with markNew and grade 6 and stored as the shared record.
     */
    private final LearningData getOrCreateLearningData() {
        LearningData learningData;
        LearningData learningData2 = this.learningData;
        if (learningData2 == null) {
            int id = TimeFormatter.toWordIdInBook(getCurrentWordId());
            int size = getWordCount();
            learningData = new LearningData(id, size);
            if (isReviewMode()) {
                try {
                    // Throwing and catching at once records a stack trace through logErrorDefault
                    // without interrupting the skip.
                    throw new Exception("Learning Data was null in review activity!!!");
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, true, false, 2, null);
                }
            }
        } else {
            learningData = learningData2;
        }
        learningData.markNew();
        learningData.setGrade(6);
        this.learningData = learningData;
        return learningData;
    }

    private final boolean isEvalEnabled() {
        return AppSettings.instance.getShowInterval();
    }

    /**
     * Returns null whenever the context is not attached or has been collected; every caller then
     * skips its read or write.
     */
    private final PerfEventDao getDao() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            return AppDatabase.getDao(context);
        }
        return null;
    }

    private final WordView getView() {
        return (WordView) this.viewRef.get();
    }

    private final int getCurrentWordId() {
        return wordDataModel.getCode();
    }

    /**
     * With no host this is false, so a missing host behaves like normal mode.
     */
    private final boolean isReviewMode() {
        WordHost host = this.listener;
        return host != null ? host.isReviewMode() : false;
    }

    /**
     * Deletes the stored session for the full current word id, swaps in a fresh record and calls
     * back synchronously. onEvaluationStarted is not sent on this path.
     */
    private final void startNewLearningData(Function1 callback) {
        int id;
        PerfEventDao hw = getDao();
        if (hw != null) {
            id = getCurrentWordId();
            hw.deleteSession(id);
        }
        LearningData cm = createLearningData();
        this.learningData = cm;
        callback.invoke(cm);
    }

    /**
     * Decides whether a rating may proceed. Outside review mode, a record that is done or was
     * evaluated today is restarted at once during the tutorial, ignored if the same rating is
     * repeated, and otherwise restarted only after the view confirms; if the view is gone, nothing
     * happens. Example: a word rated 4 today and tapped 4 again does nothing, while tapping 2
     * makes the view ask first.
     */
    private final void prepareLearningData(int rating, Function1 callback) {
        LearningData learningData = this.learningData;
        if (learningData != null && !isReviewMode()) {
            if (learningData.isDone() || this.algorithm.isEvaluatedToday(learningData)) {
                if (AppPreferences.INSTANCE.isTutorialActive()) {
                    startNewLearningData(callback);
                } else {
                    if (rating == learningData.getGrade()) {
                        return;
                    }
                    WordView view = getView();
                    if (view != null) {
                        final class ConfirmCallback extends Lambda implements Function0 {
                            ConfirmCallback() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                runAnswer();
                                return Unit.INSTANCE;
                            }

                            public final void runAnswer() {
                                ReviewPresenter3.access$startNewLearningData(ReviewPresenter3.this, callback);
                            }
                        }
                        view.confirmReevaluation(learningData, rating, new ConfirmCallback());
                    }
                }
                return;
            }
        } else if (learningData == null) {
            // A missing record is created in memory only; it reaches the database when a callback
            // saves it.
            learningData = createLearningData();
        }
        // In every other case, including any existing record in review mode, the host hears
        // onEvaluationStarted and the callback gets the record as it is.
        WordHost.Callbacks callbacks = getListener();
        if (callbacks != null) {
            callbacks.onEvaluationStarted();
        }
        this.learningData = learningData;
        callback.invoke(learningData);
    }

    private final void refreshEvalState() {
        // In review mode, the stored grade is shown from memory. Otherwise the count from
        // countEvents is read off the main thread and shown, and a null count shows nothing.
        if (isReviewMode()) {
            LearningData learningData = this.learningData;
            if (learningData != null) {
                showEvalState(learningData.getGrade());
                return;
            }
            return;
        }
        Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                int h1 = TimeFormatter.toBookId(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                int i = TimeFormatter.toWordIdInBook(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                PerfEventDao hw = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                return AppUtils.wrapEncryptedBody(hw != null ? hw.countEvents(h1, i) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody f1) {
                Integer num = (Integer) (f1 != null ? f1.getData() : null);
                if (num != null) {
                    ReviewPresenter3.access$showEvalState(ReviewPresenter3.this, num.intValue());
                }
            }

            @Override
            public void accept(Object obj) {
                onResult((EncryptedBody) obj);
            }
        }, ErrorLogger.INSTANCE);
    }

    private final void showEvalState(int i) {
        WordView wordView = (WordView) this.viewRef.get();
        if (wordView != null) {
            wordView.setState(new PlaybackEvent2.ProgressEvent.GradeEvent(i));
        }
    }

    /**
     * Skips the word by passing 6 through prepareLearningData, so the same confirmation rules
     * apply as for a rating.
     */
    private final void moveToNextWord() {
        final class SkipCallback extends Lambda implements Function1 {
            SkipCallback() {
                super(1);
            }

            final void handleSkip(LearningData it) {
                // The record handed in is ignored. getOrCreateLearningData resets the shared
                // record to new with grade 6, and due-ness is judged after that reset.
                LearningData cm = ReviewPresenter3.access$getOrCreateLearningData(ReviewPresenter3.this);
                boolean due = ReviewPresenter3.access$getAlgorithm$p(ReviewPresenter3.this).isDue(cm);
                // AcqReps goes up by one before the record is saved.
                cm.setAcqReps(cm.getAcqReps() + 1);
                PerfEventDao hw = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                if (hw != null) {
                    hw.saveBatch(cm);
                }
                int i = TimeFormatter.toWordIdInBook(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                ReviewEntry dm = new ReviewEntry(i);
                ReviewEntry review = dm;
                int wordCount = ReviewPresenter3.access$getWordCount(ReviewPresenter3.this);
                review.setBookId(wordCount);
                int groupId = TimeFormatter.unitOf(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                review.setUnitId(groupId);
                // A skip always logs status 1, with grade 6 if the reset record is due and -1
                // otherwise.
                int i2 = -1;
                int evaluated = 1;
                review.setStatus(evaluated);
                if (due) {
                    i2 = 6;
                }
                review.setGrade(i2);
                PerfEventDao hw1 = ReviewPresenter3.access$getDao(ReviewPresenter3.this);
                if (hw1 != null) {
                    hw1.insertSessionBatch(dm);
                }
                // The host hears onWordSkipped instead of onWordEvaluated. The same refresh then
                // runs as after a rating, but the buttons are not rebuilt.
                WordHost.Callbacks it3 = ReviewPresenter3.access$getListener(ReviewPresenter3.this);
                if (it3 != null) {
                    it3.onWordSkipped(ReviewPresenter3.access$getCurrentWordId(ReviewPresenter3.this));
                }
                ReviewPresenter3.access$updateMenuIcon(ReviewPresenter3.this);
                ReviewPresenter3.access$refreshEvalState(ReviewPresenter3.this);
                ReviewPresenter3.access$updateLastReviewText(ReviewPresenter3.this);
                WordHost.Callbacks it2 = ReviewPresenter3.access$getListener(ReviewPresenter3.this);
                if (it2 != null) {
                    it2.onProgressChanged();
                }
                WordHost host = ReviewPresenter3.access$getListener$p(ReviewPresenter3.this);
                if (host != null) {
                    SoundPlayer player = host.getSoundPlayer();
                    if (player != null) {
                        player.stop(SoundMediaPlayerType.LOCAL);
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleSkip((LearningData) obj);
                return Unit.INSTANCE;
            }
        }
        prepareLearningData(6, new SkipCallback());
    }

    private final void updateMenuIcon() {
        int i;
        // Passes one of three resource ids to setEvalColor: one for a done record, one for a
        // record evaluated today, and one for neither. In review mode, or with no record, nothing
        // changes.
        if (isReviewMode()) {
            return;
        }
        LearningData learningData = this.learningData;
        if (learningData != null) {
            if (learningData.isDone()) {
                i = 2131100101;
            } else {
                if (this.algorithm.isEvaluatedToday(learningData)) {
                    i = 2131100102;
                } else {
                    i = 2131100109;
                }
            }
            this.viewDataProvider.setEvalColor(i);
        }
    }

    /**
     * Always true in review mode. Outside it, interval labels are hidden once the record is
     * graduated or has been evaluated today.
     */
    private final boolean canShowOptions(LearningData cm) {
        if (!isReviewMode() && (this.algorithm.isGraduated(cm) || this.algorithm.isEvaluatedToday(cm))) {
            return false;
        }
        return true;
    }

    private final void buildMenuOptions() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        try {
            AppSettings k = AppSettings.instance;
            boolean z = k.isEvaluationButtonsEnglish();
            EvalMenuType type = k.getEvalMenuType();
            LearningData learningData2 = this.learningData;
            // Without a record, a blank LearningData is used for the learning check and the
            // interval previews.
            if (learningData2 == null) {
                learningData2 = new LearningData();
            }
            boolean teach = this.algorithm.isLearning(learningData2);
            int i;
            // A record still in learning gets 3 buttons unless the menu type is linear; otherwise
            // the count comes from settings.
            if (teach && !type.isLinear()) {
                i = 3;
            } else {
                i = k.getEvalMenuButtonsCount();
            }
            ArrayList arrayList = new ArrayList(i);
            int index = 0;
            while (index < i) {
                arrayList.add(context.getString(ButtonFactory.Factory.create(index, i, type, teach).getTitleRes()));
                index++;
            }
            ArrayList arrayList2 = new ArrayList(i);
            int index2 = 0;
            while (index2 < i) {
                arrayList2.add(new SpannableString((CharSequence) arrayList.get(index2)));
                index2 = index2 + 1;
            }
            // With interval display on and canShowOptions true, the plain titles are replaced by
            // two-line HTML labels. There is one label per rating from ButtonFactory, matched to
            // the titles by position.
            if (isEvalEnabled() && canShowOptions(learningData2)) {
                Iterable ratings = (Iterable) ButtonFactory.getRatings$default(ButtonFactory.Factory, null, null, teach, 3, null);
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(ratings, 10));
                Iterator it = ratings.iterator();
                int index3 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = index3 + 1;
                    // index3 can turn negative only after integer overflow, which
                    // throwIndexOverflow guards against.
                    if (index3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    int intValue = ((Number) next).intValue();
                    Spanned spanned;
                    // Ratings below 6 show the interval that nextInterval predicts for that
                    // rating. If that call throws, the small line is left empty.
                    if (intValue < 6) {
                        String string = "";
                        try {
                            int interval = this.algorithm.nextInterval(learningData2, intValue);
                            string = LearningData.companion.getGradeLabel(context, interval, z);
                        } catch (Exception e2) {
                            AppUtils.logErrorDefault(e2, true, false, 2, null);
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append((String) arrayList.get(index3));
                        sb.append("<br/><small>");
                        sb.append(string);
                        sb.append("</small>");
                        spanned = StringUtilsKt.toSpanned(sb.toString());
                    } else {
                        // A rating of 6 or more reuses the last title, with one of two fixed
                        // strings chosen by the English-buttons setting.
                        String string2 = z ? context.getString(2131952397) : context.getString(2131952396);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append((String) CollectionsKt.last(arrayList));
                        sb2.append("<br/><small>");
                        sb2.append(string2);
                        sb2.append("</small>");
                        spanned = StringUtilsKt.toSpanned(sb2.toString());
                    }
                    arrayList3.add(spanned);
                    index3 = i2;
                }
                arrayList2 = arrayList3;
            }
            WordView wordView = (WordView) this.viewRef.get();
            if (wordView != null) {
                wordView.setState(new PlaybackEvent2.ProgressEvent.SubtitleEvent(arrayList2));
            }
            return;
        } catch (Exception e2) {
            // Any exception while building the labels is logged, and the view then receives no new
            // subtitles.
            AppUtils.logErrorDefault(e2, true, false, 2, null);
            return;
        }
    }

    private final void updateLastReviewText() {
        if (!isReviewMode()) {
            LearningData cm = this.learningData;
            Context context = (Context) this.contextRef.get();
            if (context != null && cm != null && !cm.isDone()) {
                // days is the fractional distance from now to the next learn date. Example: 0.4 or
                // -0.4 truncate to 0 and give the first string; 1.5 gives the 1-to-2 string; 3.7
                // is labeled by intervalLabel as 3; -1.5 falls through to the last fixed string.
                double days = DateUtils.daysBetween(new Date(), cm.getNextLearnDate());
                String text;
                if ((int) days == 0) {
                    text = context.getString(2131952417);
                } else if (days > 0.0 && days < 1.0) {
                    text = context.getString(2131952681);
                } else if (days >= 1.0 && days < 2.0) {
                    text = context.getString(2131952682);
                } else if (days >= 2.0) {
                    text = DateUtils.intervalLabel(context, (int) days, false);
                } else {
                    text = context.getString(2131952494);
                }
                this.viewDataProvider.setNextReviewText(text);
                return;
            }
        }
        // Review mode, a missing context, a missing record or a done record all clear the text.
        this.viewDataProvider.setNextReviewText(null);
    }

    @Override
    public void showMenuOptions() {
        buildMenuOptions();
    }

    @Override
    public void onNextWord() {
        moveToNextWord();
    }

    @Override
    public void attach(Context context) {
        // Replaces the context reference and then loads the record. The startup refresh runs only
        // after the load finishes on the main thread.
        this.contextRef = new WeakReference(context);
        final class StartupCallback extends Lambda implements Function0 {
            StartupCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                runStartup();
                return Unit.INSTANCE;
            }

            public final void runStartup() {
                // These refreshes read the record just loaded, which may be null; in that case
                // buildMenuOptions uses a blank LearningData.
                ReviewPresenter3.access$updateMenuIcon(ReviewPresenter3.this);
                ReviewPresenter3.access$checkLearningData(ReviewPresenter3.this);
                ReviewPresenter3.access$refreshEvalState(ReviewPresenter3.this);
                ReviewPresenter3.access$updateLastReviewText(ReviewPresenter3.this);
                ReviewPresenter3.access$buildMenuOptions(ReviewPresenter3.this);
            }
        }
        loadLearningDataAsync(new StartupCallback());
    }

    @Override
    public void showDialog(int i) {
        WordView wordView = (WordView) this.viewRef.get();
        if (wordView != null) {
            DialogHelper2.DialogPresets.showDialog(wordView, i, null, 2, null);
        }
    }

    /**
     * The answer methods map to fixed ratings: forgot 0, good 2, hard 3, easy 4, perfect 5. The
     * value 6 is used only by onNextWord.
     */
    @Override
    public void answerHard() {
        submitAnswer(3);
    }

    @Override
    public void answerForgot() {
        submitAnswer(0);
    }

    @Override
    public void answerGood() {
        submitAnswer(2);
    }

    @Override
    public void answerEasy() {
        submitAnswer(4);
    }

    @Override
    public void answerPerfect() {
        submitAnswer(5);
    }

    /**
     * These static forwarders let the local and anonymous classes above reach private members and
     * fields; they add no logic.
     */
    public static final void access$checkLearningData(ReviewPresenter3 presenter) {
        presenter.checkLearningData();
    }

    public static final void access$resetIfOverMaxInterval(ReviewPresenter3 presenter, LearningData cm) {
        presenter.resetIfOverMaxInterval(cm);
    }

    public static final SpacedRepetitionScheduler access$getAlgorithm$p(ReviewPresenter3 presenter) {
        return presenter.algorithm;
    }

    public static final int access$getWordCount(ReviewPresenter3 presenter) {
        return presenter.getWordCount();
    }

    public static final WordHost.Callbacks access$getListener(ReviewPresenter3 presenter) {
        return presenter.getListener();
    }

    public static final LearningData access$getOrCreateLearningData(ReviewPresenter3 presenter) {
        return presenter.getOrCreateLearningData();
    }

    public static final WordHost access$getListener$p(ReviewPresenter3 presenter) {
        return presenter.listener;
    }

    public static final PerfEventDao access$getDao(ReviewPresenter3 presenter) {
        return presenter.getDao();
    }

    public static final WordView access$getView(ReviewPresenter3 presenter) {
        return presenter.getView();
    }

    public static final WordViewDataProvider access$getViewDataProvider$p(ReviewPresenter3 presenter) {
        return presenter.viewDataProvider;
    }

    public static final int access$getCurrentWordId(ReviewPresenter3 presenter) {
        return presenter.getCurrentWordId();
    }

    public static final void access$startNewLearningData(ReviewPresenter3 presenter, Function1 callback) {
        presenter.startNewLearningData(callback);
    }

    public static final void access$setLearningData$p(ReviewPresenter3 presenter, LearningData cm) {
        presenter.learningData = cm;
    }

    public static final void access$refreshEvalState(ReviewPresenter3 presenter) {
        presenter.refreshEvalState();
    }

    public static final void access$showEvalState(ReviewPresenter3 presenter, int i) {
        presenter.showEvalState(i);
    }

    public static final void access$moveToNextWord(ReviewPresenter3 presenter) {
        presenter.moveToNextWord();
    }

    public static final void access$updateMenuIcon(ReviewPresenter3 presenter) {
        presenter.updateMenuIcon();
    }

    public static final void access$buildMenuOptions(ReviewPresenter3 presenter) {
        presenter.buildMenuOptions();
    }

    public static final void access$updateLastReviewText(ReviewPresenter3 presenter) {
        presenter.updateLastReviewText();
    }
}
