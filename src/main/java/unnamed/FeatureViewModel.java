package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A screen's view model that outlives configuration changes and keeps the review list's
 * DelegateHolder; when the screen is finished for good the holder's delegate is destroyed.
 */
public final class FeatureViewModel extends ViewModel {
    private final DelegateHolder holder = new DelegateHolder();

    public final DelegateHolder getHolder() {
        return this.holder;
    }

    @Override
    protected void onCleared() {
        this.holder.destroy();
    }
}
