package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/** Downloads the Book 1 translation of the chosen language for ChooserPresenter. */
public interface ChooserInteractor {
    void bindActivity(WeakReference<FragmentActivity> activity);

    void start();
}
