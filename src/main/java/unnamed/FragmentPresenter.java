package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * A presenter tied to a screen's lifecycle: the screen hands it the activity and tells it when
 * it starts and stops.
 */
public interface FragmentPresenter {
    void onStart();

    void onStop2();

    void attachActivity(FragmentActivity activity);
}
