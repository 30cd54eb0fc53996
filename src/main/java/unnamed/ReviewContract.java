package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The presenter of the review word list: a WordHost for its word cards, driven by the review
 * fragment's toolbar, menu and lifecycle.
 */
public interface ReviewContract extends WordHost, LifecycleAware, ToolbarMenuView {
    boolean onOptionsItemSelected(MenuItem menuItem);

    void reset();

    void onToolbarReady(Toolbar toolbar);

    /**
     * Binds the fragment (held weakly) and its view model holder; reads the book id from the
     * activity's intent.
     */
    void bindViewModel(FragmentActivity activity, WeakReference weakView, DelegateHolder reviewFragmentViewModel);

    WordListContract.ViewModel getListViewModel();
}
