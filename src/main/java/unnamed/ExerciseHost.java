package unnamed;

import androidx.lifecycle.LiveData;

import com.dordario.ev.view.unit.fragment.exerciseStart.model.ExerciseShowTypes;

import java.util.List;

/**
 * The exercise screen's presenter as each question page (UnitPresenterFragment) sees it.
 */
public interface ExerciseHost {
    /** Reads a text aloud. */
    void search(String text);

    /** The page shown now. */
    LiveData getPositionData();

    /** A question was answered (and stored). */
    void onAnswerSaved(ExerciseAnswer answer);

    /** Questions are still waiting for an answer. */
    boolean hasData();

    List getItems();

    ExerciseShowTypes getShowType();

    /** All answered: shows the results. */
    void retry();

    /** Goes on to the next question waiting for an answer. */
    void refresh();
}
