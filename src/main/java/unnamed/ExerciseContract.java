/*
 * The presenter's own methods also answer the calls that question pages make through ExerciseHost.
 * Each default method maps one host call onto one contract method, so an implementer writes only
 * the contract methods and both sides see the same behaviour.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dordario.ev.view.unit.fragment.exerciseStart.model.ExerciseShowTypes;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * ExercisePresenter as its screen (ExerciseActivity) and question pages call it.
 */
public interface ExerciseContract extends ExerciseHost {
    void setPosition(int position);

    void moveNext();

    void openHelp();

    MutableLiveData<Integer> getTimer();

    void onAnswered(ExerciseAnswer answer);

    ExerciseShowTypes getShowType();

    boolean hasPendingItems();

    void attachActivity(FragmentActivity activity);

    /** True when the back press is taken (the tutorial's exit prompt). */
    boolean isAdReady();

    List<BaseItem<?>> getExerciseItems();

    void speak(String text);

    WeakReference<ExerciseView> getReference();

    void onDestroy();

    void onPause();

    void onStatusesChanged();

    @Override
    default void search(String text) {
        speak(text);
    }

    /**
     * Pages that watch the position observe the very LiveData returned by getTimer, not a separate
     * object.
     */
    @Override
    default LiveData getPositionData() {
        return getTimer();
    }

    @Override
    default void onAnswerSaved(ExerciseAnswer answer) {
        onAnswered(answer);
    }

    @Override
    default boolean hasData() {
        return hasPendingItems();
    }

    @Override
    default List getItems() {
        return getExerciseItems();
    }

    /**
     * A host retry (all questions answered) becomes openHelp, and a host refresh becomes moveNext.
     */
    @Override
    default void retry() {
        openHelp();
    }

    @Override
    default void refresh() {
        moveNext();
    }
}
