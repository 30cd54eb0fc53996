package unnamed;

import android.view.Menu;
import android.view.View;

import com.dordario.ev.view.unit.fragment.UnitFragment;

/**
 * The unit screen (UnitFragment: tabs words / reading / exercises) as its presenter sees it. The
 * presenter (UnitTourPresenter) names several calls differently from the screen; the defaults
 * below hand them over.
 */
public interface UnitView extends DialogHelper2 {
    UnitFragment getSelf();

    void setCurrentPage(int page, boolean animated);

    /** The menu of the screen's toolbar. */
    Menu getMenu();

    /** The screen's toolbar menu resource. */
    int getLayoutResId();

    void setProgressVisible(boolean visible);

    void postDelayed(Runnable runnable, long delayMillis);

    void setTitle(String title);

    void setAppBarVisible(boolean visible);

    void navigate(NavigationDirections directions);

    boolean isPending();

    /** The view of tab position, or null. */
    View getTabView(int position);

    void setUserInputEnabled(boolean enabled);

    void setPagerAdapter(UnitFragmentWrapper adapter);

    void onBackPressedFallback();

    default View getTipAnchorView(int position) {
        return getTabView(position);
    }

    default UnitFragment getUnitFragment() {
        return getSelf();
    }

    default void bindFragment(UnitFragmentWrapper adapter) {
        setPagerAdapter(adapter);
    }

    default void setLoading(boolean visible) {
        setProgressVisible(visible);
    }

    default void setTutorialVisible(boolean visible) {
        setUserInputEnabled(visible);
    }

    default void selectPage(int page, boolean animated) {
        setCurrentPage(page, animated);
    }

    default void setExpandedState(boolean expanded) {
        setAppBarVisible(expanded);
    }

    default void showScrollHint(ScrollHint hint) {
        navigate(hint);
    }
}
