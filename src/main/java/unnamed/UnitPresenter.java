package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Presenter of the unit screen (UnitTourPresenter), held by the unit activity's presenter. The
 * unit screen, its pages and the reading presenter each name some of its calls their own way; the
 * defaults below hand those over.
 */
public interface UnitPresenter extends FragmentPresenter {
    /** The screen was (re)bound with its arguments. */
    void onViewBound(WeakReference view, UnitViewModel args);

    boolean handleMenuItem(MenuItem item);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /** The screen's view is gone. */
    void onReset();

    void onResume();

    void startScrollHint();

    /** Tab position selected: 0 words, 1 reading, 2 exercises. */
    void setMenuMode(int mode);

    boolean handleBackPress();

    boolean isTourActive();

    /** The book. */
    int getPrimaryPosition();

    /** The unit. */
    int getSecondaryPosition();

    /** Presenter of the words page. */
    WordListPresenter getPageController();

    /** Presenter of the reading page. */
    ReadingPresenter getNavigator();

    /** Presenter of the exercises page. */
    UnitExpansionPresenter getToolbarController();

    SoundPlayer getHostCallbacks();

    /** Shows loading for a moment (a refused playback). */
    void startLoadingDelay();

    /** Shows or hides the app bar. */
    void toggleExpanded();

    /** Opens the words pager of book's unit at word index. */
    void applySelection(int book, int unit, int index);

    default void bind(WeakReference view, UnitViewModel args) {
        onViewBound(view, args);
    }

    default boolean onMenuItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    default void onViewDestroyed() {
        onReset();
    }

    default void start() {
        startScrollHint();
    }

    default void attach(FragmentActivity activity) {
        attachActivity(activity);
    }

    default void onTabSelected(int position) {
        setMenuMode(position);
    }

    default boolean onBackPressed() {
        return handleBackPress();
    }

    default boolean hasBackInterceptor() {
        return isTourActive();
    }

    default int getBookId() {
        return getPrimaryPosition();
    }

    default int getUnitId() {
        return getSecondaryPosition();
    }

    default int getPageNumber() {
        return getSecondaryPosition();
    }

    default void onPlaybackDenied() {
        startLoadingDelay();
    }

    default void onDoubleTap() {
        toggleExpanded();
    }

    /** The tutorial's last reading step was done: the tutorial ends. */
    default void onTutorialDone() {
        com.dordario.ev.util.preferences.AppPreferences.INSTANCE.setIsTutorialActive(false);
    }

    default ReadingPresenter getReadingPresenter() {
        return getNavigator();
    }
}
