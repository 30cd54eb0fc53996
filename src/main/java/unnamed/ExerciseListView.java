package unnamed;

import android.os.Bundle;

/**
 * The unit screen's exercises page as its presenter (ExerciseListPresenter) sees it.
 */
public interface ExerciseListView extends DialogHelper2 {
    void showAdapter(ExerciseAdapter adapter);

    /** Opens the exercises (ExerciseActivity) with args. */
    void openExercise(Bundle args);

    void setEmptyState(boolean empty);

    void postDelayed(Runnable runnable, long delayMillis);

    /** Opens the shop (ExerciseFragment). */
    default void navigateBack() {
    }

    default void setAdapter(ExerciseAdapter adapter) {
        showAdapter(adapter);
    }

    default void showEmptyState(boolean empty) {
        setEmptyState(empty);
    }

    /** The list shows again (after the tutorial's dialog). */
    default void update() {
    }
}
