package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.mikepenz.iconics.typeface.IIcon;


/**
 * The review list screen as ReviewPresenter sees it.
 */
public interface ReviewView extends BaseView, ToolbarHost {
    NavController getNavController();

    void setMenuIcon(Toolbar toolbar, int itemId, IIcon icon);

    void showNavigationError();

    void setKeepScreenOn(boolean keepOn);

    void setScreenOrientation(int orientation);

    /** Loads the screen again after a failure. */
    void onRetry();
}
