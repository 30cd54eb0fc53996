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
}
