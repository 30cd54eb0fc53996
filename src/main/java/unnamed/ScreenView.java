package unnamed;

import java.lang.ref.WeakReference;

/**
 * Screen that switches between loading, empty, error and item states.
 */
public interface ScreenView extends ViewLifecycle {
    void hideLoading();

    void setActivityRef(WeakReference weakReference);

    void showEmpty(ItemData modeData);

    void showError(ItemData modeData);

    void showItems(ItemData modeData);

    void showLoading();

    /** A group's continue button: goes on where the user stopped. */
    default void onContinueClick(ItemData item) {
        showEmpty(item);
    }

    /** A group's card: starts its exercises again. */
    default void onExerciseClick(ItemData item) {
        showError(item);
    }

    /** A group's button of the wrong answers: goes through them again. */
    default void onContinueWrongsClick(ItemData item) {
        showItems(item);
    }
}
