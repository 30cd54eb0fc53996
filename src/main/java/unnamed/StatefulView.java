package unnamed;

import android.os.Bundle;

/**
 * Presenter that is told about resume and restores its saved Bundle state.
 */
public interface StatefulView extends FragmentPresenter {
    void onResumed();

    void restoreState(Bundle bundle);
}
