/*
 * Sets the visibility of a flashcard view's hint, status and controls and fills its question and
 * answer text, reading display flags from AppSettings on every call. The view and activity are
 * held weakly, and each update re-reads the view reference, so a collected view makes that step a
 * no-op. attach stores the activity, writes the texts and picks a layout; resetState, showHint and
 * hideHint switch layouts through updateViews, which records the hint flag in hintPending;
 * setFlashcard reuses that flag so a new card keeps the current hint visibility.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;

import java.lang.ref.WeakReference;

public final class FlashcardControls implements FlashcardController {

        private final WeakReference<FlashcardView> viewRef;

        private FlashcardDataModel flashcard;
        /**
         * Starts as a reference to null, so openLearningData does nothing until attach supplies an
         * activity.
         */
        private WeakReference<FragmentActivity> activityRef;
        /**
         * Last hint visibility written by updateViews, initially shouldShowHint(); setFlashcard
         * reapplies it.
         */
        private boolean hintPending;

        public FlashcardControls(WeakReference<FlashcardView> viewWeakReference, FlashcardDataModel flashcardDataModel) {
            Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
            Intrinsics.checkNotNullParameter(flashcardDataModel, "flashcardDataModel");
            viewRef = viewWeakReference;
            flashcard = flashcardDataModel;
            activityRef = new WeakReference<>(null);
            hintPending = shouldShowHint();
        }

        private final QuestionFlags getSettings() {
            return AppSettings.instance.getDisplayContentModel();
        }

        /**
         * True when the display model's isEnabled flag is off; hideHint and updateForHint act only
         * in the opposite case.
         */
        private final boolean shouldShowHint() {
            return !getSettings().isEnabled();
        }

        /**
         * Reads the display model's isAutoSave flag; with shouldShowHint it decides whether
         * controls appear.
         */
        private final boolean isHintsEnabled() {
            return AppSettings.instance.getDisplayContentModel().isAutoSave();
        }

        private final FlashcardView getView() {
            return (FlashcardView) viewRef.get();
        }

        private final String toHtml(String answer) {
            return xd3.s(answer, "\n", "<br>", false, 4, null);
        }

        /**
         * Applies hint, then controls, then status, skipping any step whose view is gone, and
         * stores hintVisible even when no view is left.
         */
        private final void updateViews(boolean hintVisible, boolean statusVisible, boolean controlsVisible, boolean animate) {
            FlashcardView hintView = getView();
            if (hintView != null) {
                hintView.setHintVisible(hintVisible, animate);
            }

            FlashcardView controlsView = getView();
            if (controlsView != null) {
                controlsView.setControlsVisible(controlsVisible, animate);
            }
            FlashcardView statusView = getView();
            if (statusView != null) {
                statusView.setStatusVisible(statusVisible, animate);
            }
            hintPending = hintVisible;
        }

        private final void refreshState() {
            if (updateForHint()) {
                return;
            }
            updateStatus();
        }

        /**
         * With isEnabled on: controls hidden, status shown, no animation, and true so refreshState
         * stops; otherwise nothing changes and it returns false.
         */
        private final boolean updateForHint() {
            if (!shouldShowHint()) {
                FlashcardView controlsView = getView();
                if (controlsView != null) {
                    controlsView.setControlsVisible(false, false);
                }

                FlashcardView statusView = getView();
                if (statusView != null) {
                    statusView.setStatusVisible(true, false);
                }
                return true;
            }
            return false;
        }

        /**
         * Reached only after updateForHint returned false, so shouldShowHint is true and controls
         * show exactly when isAutoSave is set; status is always hidden.
         */
        private final void updateStatus() {
            boolean hintVisible;
            if (isHintsEnabled() && shouldShowHint()) {
                hintVisible = true;
            } else {
                hintVisible = false;
            }

            FlashcardView controlsView = getView();
            if (controlsView != null) {
                controlsView.setControlsVisible(hintVisible, false);
            }
            FlashcardView statusView = getView();
            if (statusView != null) {
                statusView.setStatusVisible(false, false);
            }
        }


        /**
         * Question and answer each pass through toHtml and StringUtilsKt.toSpanned; the hint is
         * applied last, leaving hintPending untouched.
         */
        private final void updateTexts(boolean animate, boolean hintVisible) {
            FlashcardView questionView = getView();
            if (questionView != null) {
                questionView.setQuestion(StringUtilsKt.toSpanned(toHtml(flashcard.getQuestion())));
            }
            FlashcardView answerView = getView();
            if (answerView != null) {
                answerView.setAnswer(StringUtilsKt.toSpanned(toHtml(flashcard.getAnswer())));
            }
            FlashcardView hintView = getView();
            if (hintView != null) {
                hintView.setHintVisible(hintVisible, animate);
            }

        }

        @Override
        public void resetState() {
            // Example: isEnabled off and isAutoSave on gives hint shown, status hidden, controls
            // shown; with isEnabled on, hint and controls are hidden and status shown whatever
            // isAutoSave is.
            updateViews(shouldShowHint(), !shouldShowHint(), isHintsEnabled() && shouldShowHint(), false);
        }

        @Override
        public void hideHint() {
            // With isEnabled off, the call leaves views and hintPending unchanged.
            if (getSettings().isEnabled()) {
                updateViews(false, true, false, false);
            }
        }

        @Override
        public void attach(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
            updateTexts(false, shouldShowHint());
            refreshState();
        }

        @Override
        public void openLearningData(LearningData learningData, int index, Function0 callback) {
            Intrinsics.checkNotNullParameter(learningData, "learningData");
            Intrinsics.checkNotNullParameter(callback, "callback");
            FragmentActivity activity = (FragmentActivity) activityRef.get();
            if (activity != null) {
                LearningDialogs.INSTANCE.show(activity, learningData, index, true, callback);
            }
        }

        @Override
        public void showHint() {
            // Hint shown, status hidden, controls only if isAutoSave is set; hintPending becomes
            // true.
            updateViews(true, false, getSettings().isAutoSave(), false);
        }

        @Override
        public void setFlashcard(FlashcardDataModel newFlashCard) {
            Intrinsics.checkNotNullParameter(newFlashCard, "newFlashCard");
            // Texts use the stored hintPending so hint visibility carries over to the new card.
            flashcard = newFlashCard;
            updateTexts(false, hintPending);
        }
    }
