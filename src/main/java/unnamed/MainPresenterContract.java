package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Presenter of the main screen (MainPresenter), as MainActivity uses it. MainActivity names the
 * calls after its own lifecycle; the default methods map them onto MainPresenter's names.
 */
public interface MainPresenterContract extends MainActivityPresenter, ListFragmentView {

    /** Startup work and prompts; called once from MainActivity.onCreate. */
    void initialize(FragmentActivity activity);

    void handleIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume(FragmentActivity activity);

    /** Schedules the daily alarm; called on every start. */
    void scheduleAlarm(FragmentActivity activity);

    /** True when the permission result was handled. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** True when the back press was consumed. */
    boolean isActive();

    /** Selects the Profile tab (drawer account header click). */
    void hideLoading();

    default void attach(FragmentActivity activity) {
        initialize(activity);
    }

    default void start(FragmentActivity activity) {
        scheduleAlarm(activity);
    }

    default void resume(FragmentActivity activity) {
        onResume(activity);
    }

    default void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    default boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    default boolean handleBackPressed() {
        return isActive();
    }

    default void onBottomBarAction() {
        hideLoading();
    }
}
