/*
 * View contract for restoring question state, resetting, checking answer selection and changing
 * button backgrounds.
 */
package unnamed;

import android.os.Bundle;

public interface ExerciseQuestionView extends FragmentPresenter {
    boolean isAnswerSelected();

    void resetView();

    void restoreState(Bundle state);

    void setButtonBackground(int resId);
}
