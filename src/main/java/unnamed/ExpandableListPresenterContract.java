package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** What FaqFragment asks of its presenter: load the list, keep its state, let go of the views. */
public interface ExpandableListPresenterContract {
    void initialize(FragmentActivity activity, Bundle savedInstanceState);

    void saveState(Bundle outState);

    void release();
}
