package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What a flashcard's grader (ReviewPresenter4) asks of its page.
 */
public interface ViewDataProvider {
    void onFailedAnswer();

    /** card is learned or being learned; onConfirm starts it over and grades it with grade. */
    void confirmGradeChange(LearningData card, int grade, Function0 onConfirm);
}
