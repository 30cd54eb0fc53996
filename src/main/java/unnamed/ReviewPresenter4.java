/*
 * Presents one flashcard's spaced-repetition review. It turns grade actions into scheduled
 * LearningData, saves progress and review entries through the DAO, and refreshes the
 * FlashcardView's frame color, selected grade, due badge and button subtitles. Each action goes
 * through runWithCallback, which may ask for confirmation before regrading a done or learning
 * card. It then runs a callback that either schedules the answer or resets the card. Behaviour
 * splits on whether the optional FlashcardSession is active: in a session the grade shown comes
 * from the in-memory card, and coloring and the badge are skipped. bind has to run first, because
 * DAO access and every string lookup need the context it stores.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class ReviewPresenter4 implements CardActionListener {
    /**
     * In-memory progress; bind loads it from the model, and every answer or reset replaces it.
     */
    private LearningData currentCard;
    private final FlashcardDataModel flashcardDataModel;
    /**
     * Empty until bind; while empty or collected, DAO writes, choice labels and the badge are
     * skipped.
     */
    private WeakReference contextReference;
    /**
     * May be null, which counts as no active session and no listener.
     */
    private final FlashcardSession sessionCallbacks;
    private final SpacedRepetitionScheduler answerEvaluator;
    private final ViewDataProvider viewDataProvider;
    /**
     * Weak, so a destroyed view is not kept alive; each view update is skipped once it is cleared.
     */
    private final WeakReference viewWeakReference;

    public ReviewPresenter4(WeakReference viewWeakReference, FlashcardDataModel flashcardDataModel, ViewDataProvider viewDataProvider, FlashcardSession sessionCallbacks) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        Intrinsics.checkNotNullParameter(flashcardDataModel, "flashcardDataModel");
        Intrinsics.checkNotNullParameter(viewDataProvider, "viewDataProvider");
        this.viewWeakReference = viewWeakReference;
        this.flashcardDataModel = flashcardDataModel;
        this.viewDataProvider = viewDataProvider;
        this.sessionCallbacks = sessionCallbacks;
        this.contextReference = new WeakReference<>(null);
        this.answerEvaluator = SpacedRepetitionScheduler.INSTANCE;
    }

    private final LearningData createNewCard() {
        // Keyed by the flashcard's id, taken from getCurrentTime and truncated to int.
        return new LearningData((int) getCurrentTime(), 7);
    }

    /**
     * Grade i comes from the action handlers: danger 0, info 2, base 3, progress 4, warning 5.
     * Grade 6 is used only by the reset path.
     */
    private final void scheduleAnswer(final int i) {
        Function1 function1 = new Function1() {
            private static final void showChoicesAfterFailure(ReviewPresenter4 reviewPresenter4) {
                Intrinsics.checkNotNullParameter(reviewPresenter4, "this$0");
                FlashcardView reviewView = reviewPresenter4.getReviewView();
                if (reviewView != null) {
                    reviewView.resetEvalButtons();
                }
                reviewPresenter4.showChoices();
            }

            public final void invoke(LearningData learningData) {
                Intrinsics.checkNotNullParameter(learningData, "it");
                final ReviewPresenter4 reviewPresenter4 = ReviewPresenter4.this;
                int i2 = i;
                try {
                    // A card at grade 6, the reset state set by getOrCreateCard, is not scheduled
                    // and goes through the reset path again. If reading the grade fails, the error
                    // is logged and scheduling continues.
                    if (learningData.getGrade() == 6) {
                        ReviewPresenter4.this.loadNextCard();
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, true, false, 2, null);
                }
                // The evaluator derives the next state from the previous card and the chosen
                // grade; applyCardSettings may then mark it new.
                LearningData updatedCard = reviewPresenter4.answerEvaluator.schedule(learningData, i2, false);
                ReviewPresenter4.this.applyCardSettings(updatedCard);
                reviewPresenter4.currentCard = updatedCard;
                PerfEventDao dao = reviewPresenter4.getReviewDelegate();
                if (dao != null) {
                    dao.saveBatch(updatedCard);
                }
                // The entry is keyed by the card id. Status is 0 while the card is still learning
                // and 1 otherwise. The grade is -1 when the card was already learned earlier the
                // same day.
                ReviewEntry entry = new ReviewEntry((int) reviewPresenter4.getCurrentTime());
                int i3 = i;
                entry.setBookId(7);
                entry.setReviewCount(1);
                entry.setStatus(reviewPresenter4.answerEvaluator.isLearning(updatedCard) ? 0 : 1);
                entry.setGrade(!isGradeCounted(learningData) ? -1 : i3);
                PerfEventDao dao2 = reviewPresenter4.getReviewDelegate();
                if (dao2 != null) {
                    dao2.insertSessionBatch(entry);
                }
                FlashcardSession.SessionListener listener = reviewPresenter4.getSessionCallbacks();
                if (listener != null) {
                    listener.onCardAnswered(reviewPresenter4.getCurrentTime(), i3);
                }
                // A failing grade (0) notifies the provider, then resets the buttons and rebuilds
                // the choices after 500 ms; the refresh below runs at once.
                if (i3 == 0) {
                    reviewPresenter4.viewDataProvider.onFailedAnswer();
                    try {
                        AppUtils.postDelayed2(() -> showChoicesAfterFailure(reviewPresenter4), 500L);
                    } catch (Exception e) {
                        AppUtils.logErrorDefault$default(e, true, false, 2, null);
                    }
                }
                // Refresh order is frame color, selected grade and due badge, and only then do
                // listeners receive the new card.
                reviewPresenter4.updateCard();
                reviewPresenter4.updateCardTitle();
                reviewPresenter4.showDueDate();
                FlashcardSession.SessionListener listener2 = reviewPresenter4.getSessionCallbacks();
                if (listener2 != null) {
                    listener2.onCardChanged(updatedCard);
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((LearningData) o);
                return Unit.INSTANCE;
            }
        };
        runWithCallback(i, function1);
    }

    private final void applyCardSettings(LearningData learningData) {
        // Applies only in an active session. Example: with a maximum of 30, an interval of 30 days
        // marks the card new, and 29 does not.
        if (isSessionActive() && learningData.getDaysBetween() >= AppSettings.INSTANCE.getMaxReviewInterval()) {
            learningData.markNew();
        }
    }

    /**
     * Returns the flashcard's id, which every caller uses as the card key.
     */
    private final long getCurrentTime() {
        return this.flashcardDataModel.getId();
    }

    private final FlashcardSession.SessionListener getSessionCallbacks() {
        FlashcardSession presenter = this.sessionCallbacks;
        return presenter != null ? presenter.getListener() : null;
    }

    /**
     * Produces a reset card: it reuses the current card or creates one, then marks it new with
     * grade 6 and at least one acquisition rep. A missing card during a session is logged as an
     * error but still recovered.
     */
    private final LearningData getOrCreateCard() {
        LearningData card = this.currentCard;
        if (card == null) {
            card = new LearningData((int) getCurrentTime(), 7);
            card.setAcqReps(1);
            if (isSessionActive()) {
                try {
                    throw new Exception("Learning Data was null in review activity!!!");
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, true, false, 2, null);
                }
            }
        }
        card.markNew();
        card.setGrade(6);
        if (card.getAcqReps() == 0) {
            card.setAcqReps(1);
        }
        this.currentCard = card;
        return card;
    }

    private final boolean isReviewHintEnabled() {
        return AppSettings.INSTANCE.getShowInterval();
    }

    /**
     * Null while no context is bound or it has been collected; callers then skip persistence.
     */
    private final PerfEventDao getReviewDelegate() {
        Context context = (Context) this.contextReference.get();
        if (context != null) {
            return AppDatabase.getDao(context);
        }
        return null;
    }

    private final FlashcardView getReviewView() {
        return (FlashcardView) this.viewWeakReference.get();
    }

    private final boolean isSessionActive() {
        FlashcardSession presenter = this.sessionCallbacks;
        return presenter != null && presenter.isActive();
    }

    /**
     * Runs after the view confirms a regrade: stored progress is deleted and the callback gets a
     * brand-new card.
     */
    private final void runWithNewCard(Function1 function1) {
        PerfEventDao dao = getReviewDelegate();
        if (dao != null) {
            dao.deleteFlashcardProgress((int) getCurrentTime());
        }
        this.currentCard = createNewCard();
        function1.invoke(this.currentCard);
    }

    private final void runWithCallback(final int i, Function1 function1) {
        LearningData learningData = this.currentCard;
        LearningData card = learningData;
        // Outside a session a done or learning card is protected. Example: a card at grade 4
        // tapped at 4 does nothing; tapped at 0, it waits for confirmation and then starts from a
        // new card.
        if (learningData != null && !isSessionActive()) {
            if (card.isDone() || this.answerEvaluator.isLearning(card)) {
                if (i == card.getGrade()) {
                    return;
                }
                // A finished or learning card only gets a new grade once the view confirms the change
                this.viewDataProvider.confirmGradeChange(card, i, new Function0() {
                    @Override
                    public Object invoke() {
                        invokeDeferred();
                        return Unit.INSTANCE;
                    }

                    public final void invokeDeferred() {
                        ReviewPresenter4.this.runWithNewCard(function1);
                    }
                });
                return;
            }
        } else if (learningData == null) {
            card = createNewCard();
        }
        // Listeners get onBeforeAnswer only on this direct path, not on the confirmation path.
        FlashcardSession.SessionListener listener = getSessionCallbacks();
        if (listener != null) {
            listener.onBeforeAnswer();
        }
        this.currentCard = card;
        function1.invoke(card);
    }

    private final void updateCard() {
        if (!isSessionActive()) {
            LearningData card = this.currentCard;
            if (card != null) {
                // Done takes precedence over learning, and any other state gets the unknown frame.
                int colorRes = card.isDone() ? R.color.eval_card_learned_frame : this.answerEvaluator.isLearning(card) ? R.color.eval_card_to_learn_frame : R.color.eval_card_unknown_frame;
                FlashcardView reviewView = getReviewView();
                if (reviewView != null) {
                    reviewView.setQuestionCardColor(colorRes);
                }
            }
        }
    }

    /**
     * In a session the grade comes from the in-memory card; outside one it comes from the model's
     * review entry, and nothing is selected when there is none.
     */
    private final void updateCardTitle() {
        if (isSessionActive()) {
            LearningData card = this.currentCard;
            if (card != null) {
                showProgress(card.getGrade());
                return;
            }
            return;
        }
        ReviewEntry entry = this.flashcardDataModel.getReview();
        if (entry != null) {
            showProgress(entry.getGrade());
        }
    }

    private final void showProgress(int i) {
        FlashcardView reviewView = getReviewView();
        if (reviewView != null) {
            reviewView.selectEvalGrade(i);
        }
    }

    /**
     * Reset action: it goes through runWithCallback with grade 6, so a protected card still needs
     * confirmation. The callback ignores its argument and resets through getOrCreateCard.
     */
    private final void loadNextCard() {
        Function1 function1 = new Function1() {
            public final void invoke(LearningData learningData) {
                Intrinsics.checkNotNullParameter(learningData, "it");
                LearningData card = ReviewPresenter4.this.getOrCreateCard();
                PerfEventDao dao = ReviewPresenter4.this.getReviewDelegate();
                if (dao != null) {
                    dao.saveBatch(card);
                }
                if (!ReviewPresenter4.this.isSessionActive()) {
                    PerfEventDao dao2 = ReviewPresenter4.this.getReviewDelegate();
                    if (dao2 != null) {
                        dao2.deleteFlashcardProgress((int) ReviewPresenter4.this.getCurrentTime());
                    }
                }
                FlashcardSession.SessionListener listener = ReviewPresenter4.this.getSessionCallbacks();
                if (listener != null) {
                    listener.onCardReset(ReviewPresenter4.this.getCurrentTime());
                }
                ReviewPresenter4.this.updateCard();
                ReviewPresenter4.this.updateCardTitle();
                ReviewPresenter4.this.showDueDate();
                FlashcardSession.SessionListener listener2 = ReviewPresenter4.this.getSessionCallbacks();
                if (listener2 != null) {
                    listener2.onCardChanged(card);
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((LearningData) o);
                return Unit.INSTANCE;
            }
        };
        runWithCallback(6, function1);
    }

    private final boolean shouldShowChoices(LearningData learningData) {
        // Hints always show in a session; outside one they show only for cards that are neither
        // done nor learning.
        return isSessionActive() || !this.answerEvaluator.isDone(learningData) && !this.answerEvaluator.isLearning(learningData);
    }

    private final void showChoices() {
        Context context = (Context) this.contextReference.get();
        if (context != null) {
            try {
                AppSettings instance = AppSettings.INSTANCE;
                boolean buttonsEnglish = instance.isEvaluationButtonsEnglish();
                EvalMenuType type = instance.getEvalMenuType();
                LearningData card = this.currentCard;
                if (card == null) {
                    card = new LearningData();
                }
                boolean initialStage = this.answerEvaluator.isNew(card);
                int size;
                // A new card gets three buttons unless the menu type is linear; in every other
                // case the configured count is used.
                if (initialStage && !type.isLinear()) {
                    size = 3;
                } else {
                    size = instance.getEvalMenuButtonsCount();
                }
                ArrayList labels = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    labels.add(context.getString(ButtonFactory.Factory.create(i, size, type, initialStage).getTitleRes()));
                }
                ArrayList choices = new ArrayList(size);
                for (int i2 = 0; i2 < size; i2++) {
                    choices.add(new SpannableString((CharSequence) labels.get(i2)));
                }
                // With hints on, the plain labels are replaced by one entry per rating. Ratings
                // below 6 add the next interval under their label, while 6 or above uses the last
                // label with a fixed hint. A failed interval lookup leaves that hint empty.
                if (isReviewHintEnabled() && shouldShowChoices(card)) {
                    Iterable iterable = (Iterable) ButtonFactory.getRatings$default(ButtonFactory.Factory, null, null, false, 7, null);
                    choices = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    int i3 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        int intValue = ((Number) next).intValue();
                        Spanned spanned;
                        if (intValue < 6) {
                            String str = "";
                            try {
                                int interval = this.answerEvaluator.nextInterval(card, intValue);
                                str = LearningData.companion.getGradeLabel(context, interval, buttonsEnglish);
                            } catch (Exception e) {
                                AppUtils.logErrorDefault$default(e, true, false, 2, null);
                            }
                            spanned = StringUtilsKt.toSpanned(((String) labels.get(i3)) + "<br/><small>" + str + "</small>");
                        } else {
                            String str2;
                            if (buttonsEnglish) {
                                str2 = context.getString(2131952397);
                            } else {
                                str2 = context.getString(2131952396);
                            }
                            Intrinsics.checkNotNull(str2);
                            spanned = StringUtilsKt.toSpanned(((String) CollectionsKt.last(labels)) + "<br/><small>" + str2 + "</small>");
                        }
                        choices.add(spanned);
                        i3 = i4;
                    }
                }
                FlashcardView reviewView = getReviewView();
                if (reviewView != null) {
                    reviewView.setButtonSubtitles(choices);
                }
            } catch (Exception e4) {
                AppUtils.logErrorDefault$default(e4, true, false, 2, null);
            }
        }
    }

    /**
     * The badge shows only outside a session, with a bound context and an unfinished card;
     * otherwise it is hidden.
     */
    private final void showDueDate() {
        if (!isSessionActive()) {
            LearningData card = this.currentCard;
            Context context = (Context) this.contextReference.get();
            if (context != null && card != null && !card.isDone()) {
                Date today = DateUtils.normalize(new Date());
                double daysBetween = DateUtils.daysBetween(today, DateUtils.normalize(card.getNextLearnDate()));
                String s;
                // Days between normalized dates: [0,1) and [1,2) use fixed strings, and 2 or more
                // uses a count label (for example 3.0 gives 3 days). A past due date uses a fourth
                // string.
                if (daysBetween >= 0.0d && daysBetween < 1.0d) {
                    s = context.getString(2131952681);
                } else if (daysBetween >= 1.0d && daysBetween < 2.0d) {
                    s = context.getString(2131952682);
                } else if (daysBetween >= 2.0d) {
                    Intrinsics.checkNotNull(context);
                    s = DateUtils.intervalLabel(context, (int) daysBetween, false);
                } else {
                    s = context.getString(2131952494);
                }
                Intrinsics.checkNotNull(s);
                FlashcardView reviewView = getReviewView();
                if (reviewView != null) {
                    reviewView.setBadge(true, s);
                }
                return;
            }
        }
        FlashcardView reviewView2 = getReviewView();
        if (reviewView2 != null) {
            reviewView2.setBadge(false, null);
        }
    }

    private final void notifyCardEmpty() {
        LearningData card = this.currentCard;
        // Resets the buttons for any loaded card that is not in the learning state.
        if (card != null && !this.answerEvaluator.isLearning(card)) {
            FlashcardView reviewView = getReviewView();
            if (reviewView != null) {
                reviewView.resetEvalButtons();
            }
        }
    }

    /**
     * Only a card's first grade of a day counts in its statistics.
     */
    private static boolean isGradeCounted(LearningData card) {
        // Example: last learned yesterday gives 1.0 and counts; last learned earlier today gives
        // 0.0 and does not.
        return DateUtils.daysBetween(DateUtils.normalize(card.getLastLearnDate()), DateUtils.normalize(new Date())) >= 1.0d;
    }

    /**
     * Has to run before any action: it stores the context, replaces currentCard with the model's
     * stored progress and then refreshes every part of the view.
     */
    public final void bind(Context context) {
        this.contextReference = new WeakReference<>(context);
        this.currentCard = this.flashcardDataModel.getProgress();
        updateCard();
        notifyCardEmpty();
        updateCardTitle();
        showDueDate();
        showChoices();
    }

    public final void refreshChoices() {
        showChoices();
    }

    /**
     * The default action resets the card instead of grading it.
     */
    @Override
    public void onDefaultAction() {
        loadNextCard();
    }

    @Override
    public void onCardClicked(int i) {
        FlashcardView reviewView = getReviewView();
        if (reviewView != null) {
            DialogHelper2.DialogPresets.showMessage$default(reviewView, i, null, 2, null);
        }
    }

    @Override
    public void onBaseAction() {
        scheduleAnswer(3);
    }

    @Override
    public void onDangerAction() {
        scheduleAnswer(0);
    }

    @Override
    public void onInfoAction() {
        scheduleAnswer(2);
    }

    @Override
    public void onProgressAction() {
        scheduleAnswer(4);
    }

    @Override
    public void onWarningAction() {
        scheduleAnswer(5);
    }
}
