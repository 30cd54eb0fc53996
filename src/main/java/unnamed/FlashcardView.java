package unnamed;

import android.text.Spanned;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * One flashcard page (FlashcardFragment) as its presenter and grader see it.
 */
public interface FlashcardView extends DialogHelper2 {
    void setQuestionText(Spanned question);

    void setAnswerText(Spanned answer);

    void setAnswerCardVisible(boolean isVisible, boolean withAnimation);

    void setShowAnswerVisible(boolean isVisible, boolean withAnimation);

    /** Background of the question card (the card's learning state). */
    void setQuestionCardColor(int colorId);

    /** The badge (e.g. when the card is due); null text keeps the old one. */
    void setBadge(boolean isVisible, String text);

    void updateEvalVisibility(boolean show, boolean animated);

    void selectEvalGrade(int grade);

    /** Hints under the evaluation buttons (e.g. the next interval of each grade). */
    void setButtonSubtitles(List subtexts);

    void resetEvalButtons();

    LifecycleOwner getLifecycleOwner();
}
