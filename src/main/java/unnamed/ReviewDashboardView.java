package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * The main screen's toolbar and bottom bar (MainFragment) as ReviewDashboardPresenter sees it.
 */
public interface ReviewDashboardView extends DialogHelper2 {
    /**
     * Shows the user's picture in the toolbar (name is the placeholder text while it loads).
     */
    void setUserPhoto(String photo, String name);

    /**
     * Toolbar shows the user's picture (true) or the app logo (false).
     */
    void showUserPhoto(boolean imageMode);

    /**
     * The Learn tab view, the anchor of the first tutorial prompt.
     */
    View getLearnTab();

    Fragment getCurrentFragment();

    NavController getNavigationController();

    /**
     * Selects the Learn tab and refreshes it.
     */
    void showLearnTab();

    /**
     * Selects the Profile tab; force also resets the profile screen.
     */
    void selectProfileTab(boolean force);

    void showBooksBadge(int count);

    /**
     * The count on the review tab.
     */
    void showFlashcardsBadge(int count);

    /**
     * The dot on the toolbar's menu button (pending settings or messages).
     */
    void showMenuBadge(boolean visible);

    /**
     * Opens the first unit of the first book (after the first tutorial prompt).
     */
    void openFirstUnit();
}
