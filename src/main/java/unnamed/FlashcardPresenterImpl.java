/*
 * Drives one flashcard page: init reads the card from the arguments and builds its grader,
 * attachActivity fills the view and puts it in its question-only state, and showAnswer reveals the
 * answer and the evaluation buttons. init must run before attachActivity, which binds the grader
 * that init creates. The view and the activity are held only through weak references, so each view
 * call first checks that the view still exists and otherwise does nothing. The grader gets this
 * object as its ViewDataProvider, so a failed answer or a regrade request comes back here.
 * Previous and next go to the session, and without one they do nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One flashcard page (argument "flashcard_data"): question first, the answer and the evaluation
 * buttons after "show answer". Grading goes through ReviewPresenter4 (progress stored as book 7),
 * which reports to the screen's FlashcardSession (the reader presenter) when there is one.
 */
public final class FlashcardPresenterImpl implements FragmentPresenter, ViewDataProvider {
    private final WeakReference viewRef;
    private final FlashcardSession session;
    private WeakReference activityRef = new WeakReference(null);
    private FlashcardDataModel flashcard;
    private ReviewPresenter4 grader;

    public FlashcardPresenterImpl(WeakReference viewWeakReference, Presenter activityPresenter) {
        this.viewRef = viewWeakReference;
        // Only a host presenter that is a FlashcardSession supplies a session. Any other presenter
        // leaves it null, so the grader gets no session and onPrevious and onNext become no-ops.
        this.session = activityPresenter instanceof FlashcardSession ? (FlashcardSession) activityPresenter : null;
    }

    private FlashcardView getView() {
        return (FlashcardView) viewRef.get();
    }

    public final void init(Bundle arguments) {
        FlashcardDataModel card = arguments != null ? (FlashcardDataModel) arguments.getSerializable("flashcard_data") : null;
        // With no arguments, or no card under the key, a card with id -1 and null fields is used
        // so that flashcard is never null.
        this.flashcard = card != null ? card : new FlashcardDataModel(-1L, null, null, null);
        // The grader shares the view reference, the card and the session, and it reports back
        // through this object as its ViewDataProvider.
        this.grader = new ReviewPresenter4(viewRef, flashcard, this, session);
    }

    public final FlashcardDataModel getFlashcard() {
        return flashcard;
    }

    /** The evaluation buttons' listener: the grader. */
    public final CardActionListener getButtonsClickListener() {
        return grader;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop2() {
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference(activity);
        FlashcardView view = getView();
        if (view != null) {
            view.setQuestionText(StringUtilsKt.toSpanned(toHtml(flashcard.getQuestion())));
            view.setAnswerText(StringUtilsKt.toSpanned(toHtml(flashcard.getAnswer())));
            // The page always starts question-only and without animation: the answer card and the
            // evaluation buttons are hidden, and the show-answer button is visible.
            view.setAnswerCardVisible(false, false);
            view.setShowAnswerVisible(true, false);
            view.updateEvalVisibility(false, false);
        }
        // The texts are set whether or not an activity is given, but the grader is bound only to a
        // non-null activity.
        if (activity != null) {
            grader.bind(activity);
        }
    }

    private static String toHtml(String text) {
        // Newlines become <br> tags before the text reaches toSpanned; for example "a\nb" becomes
        // "a<br>b".
        return text.replace("\n", "<br>");
    }

    public final void showAnswer() {
        FlashcardView view = getView();
        if (view != null) {
            // The reverse of the start state set in attachActivity, this time animated.
            view.setAnswerCardVisible(true, true);
            view.setShowAnswerVisible(false, true);
            view.updateEvalVisibility(true, true);
        }
    }

    public final void onPrevious() {
        if (session != null) {
            session.showPrevious();
        }
    }

    public final void onNext() {
        if (session != null) {
            session.showNext();
        }
    }

    public final void onPause() {
    }

    // ViewDataProvider: what the grader asks of the page.

    @Override
    public void onFailedAnswer() {
        // A failed answer reveals the answer exactly as the show-answer button does.
        showAnswer();
    }

    /** A learned card graded again starts over: the user confirms it first. */
    @Override
    public void confirmGradeChange(LearningData card, int grade, Function0 onConfirm) {
        FlashcardView view = getView();
        if (view != null) {
            // onConfirm runs only from the yes button. The no button, or a view that is already
            // gone, leaves the grade unchanged.
            view.showDialog(R.string.flashcard_regrade_title, R.string.flashcard_regrade_message, dialog -> {
                ((MaterialDialog) dialog).positiveButton(R.string.button_yes, null, d -> {
                    onConfirm.invoke();
                    return Unit.INSTANCE;
                });
                ((MaterialDialog) dialog).negativeButton(R.string.button_no, null, null);
                return Unit.INSTANCE;
            });
        }
    }
}
