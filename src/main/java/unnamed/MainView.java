package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * What MainPresenter (and its listener classes) asks of the main screen, MainActivity. The
 * presenter names some actions differently from the activity; the default methods below map the
 * presenter's names onto the activity's.
 */
public interface MainView extends DialogHelper2 {

    /** Closes the navigation drawer if it is open; true when it was. */
    boolean handleBack();

    Fragment getCurrentFragment();

    NavController getNavController();

    NavController getNavController2();

    /** Sets the badge of the drawer item with the given id; -1 removes it (BaseActivity). */
    void updateBottomBarLayout(int itemId, int count);

    void postDelayed(Runnable runnable, long delay);

    /** Shows the dialog for a restricted (blocked) installation. */
    void restartApp();

    /** Opens the translation-language screen after a short delay (the welcome step). */
    void scheduleFirstTab();

    /** Opens the tutorial prompt screen after a short delay (the startup notice). */
    void scheduleSecondTab();

    /** Shows the Learn tab and continues learning where the user left off. */
    void refreshFragment();

    /** Forwards to MainFragment: selects the Profile tab. */
    void onFragmentVisibility(boolean visible);

    /** Forwards to MainFragment: shows or hides the toolbar menu badge. */
    void onVisibilityChanged(boolean visible);

    void navigateHome();

    void startActivityForResult(Intent intent, int requestCode);

    default boolean consumeBackPress() {
        return handleBack();
    }

    default void setBadge(int itemId, int count) {
        updateBottomBarLayout(itemId, count);
    }

    default void showRestrictedDialog() {
        restartApp();
    }

    default void showWelcome() {
        scheduleFirstTab();
    }

    default void showStartupNotice() {
        scheduleSecondTab();
    }

    default void openLearning() {
        refreshFragment();
    }

    default void setLoading(boolean loading) {
        onFragmentVisibility(loading);
    }

    default void showReviewIndicator(boolean visible) {
        onVisibilityChanged(visible);
    }
}
