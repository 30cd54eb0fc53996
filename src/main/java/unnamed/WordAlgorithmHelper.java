package unnamed;

import android.content.Context;

/**
 * The grader of one word card (ReviewPresenter3): it keeps the word's card_table record and
 * rates it when a grade button is tapped.
 */
public interface WordAlgorithmHelper extends CardActionListener {
    /** Loads the word's record. */
    void attach(Context context);

    /** Makes the grade buttons' subtitles and marks. */
    void showMenuOptions();

    /** Skips the word. */
    void onNextWord();

    /** Explains a grade button (its text resource). */
    void showDialog(int textRes);

    void answerForgot();

    void answerGood();

    void answerHard();

    void answerEasy();

    void answerPerfect();

    default void attachContext(Context context) {
        attach(context);
    }

    /** The settings changed: the buttons are made again. */
    default void reset() {
        showMenuOptions();
    }

    @Override
    default void onDefaultAction() {
        onNextWord();
    }

    @Override
    default void onDangerAction() {
        answerForgot();
    }

    @Override
    default void onInfoAction() {
        answerGood();
    }

    @Override
    default void onBaseAction() {
        answerHard();
    }

    @Override
    default void onProgressAction() {
        answerEasy();
    }

    @Override
    default void onWarningAction() {
        answerPerfect();
    }

    @Override
    default void onCardClicked(int buttonTextRes) {
        showDialog(buttonTextRes);
    }
}
