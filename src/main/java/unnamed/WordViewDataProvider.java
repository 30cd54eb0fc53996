package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The data of one word card (WordPresenter): its sections, the answer state and the word's edit.
 * The card's presenter and grader name its calls their own way; the defaults hand them over.
 */
public interface WordViewDataProvider {
    /** Loads the word's edit and shows the card. */
    void attach(Context context);

    void onResume();

    /** The card as at first (answer hidden unless it is the current word). */
    void refresh();

    void showAnswer();

    void hideAnswer();

    /** The sound bar in place of the buttons. */
    void showEditControls();

    /** The buttons in place of the sound bar. */
    void updateControls(boolean animate);

    void toggleTranslations();

    /** The buttons after the answer, with the next word's. */
    void showNextControls();

    void openEditDialog(FragmentActivity activity);

    /** The header's second line (the next review). */
    void setNoteText(String text);

    /** The header's mark colour (the grade given). */
    void setFlexibleWidth(int colorRes);

    default void attachContext(Context context) {
        attach(context);
    }

    default void openEditor(FragmentActivity activity) {
        openEditDialog(activity);
    }

    default void onRefresh() {
        refresh();
    }

    default void clear() {
        refresh();
    }

    default void setVisible(boolean visible) {
        if (visible) {
            showAnswer();
        } else {
            hideAnswer();
        }
    }

    default void detach() {
        showAnswer();
    }

    default void stopPlayback() {
        showEditControls();
    }

    default void onClose() {
        updateControls(false);
        refresh();
    }

    default void onForgotten() {
        hideAnswer();
    }

    default void setEvalColor(int colorRes) {
        setFlexibleWidth(colorRes);
    }

    default void setNextReviewText(String text) {
        setNoteText(text);
    }
}
