package unnamed;

import android.view.MenuItem;

import java.lang.ref.WeakReference;

/**
 * What the settings rows (PreferenceListAdapter) and PreferencesFragment report to
 * SettingsPresenter. A row's id (ViewState2.getCount) is section * 10 + position.
 */
public interface SettingsItemListener extends FragmentPresenter {
    void onCheckedChanged(boolean checked, ViewState2 item);

    /** checkBox holds the row's CheckBox. */
    void onItemClicked(WeakReference checkBox, ViewState2 item);

    boolean onItemLongClicked(ViewState2 item);

    boolean onMenuItemSelected(MenuItem item);

    /** A permission request's result: granted is the first result. */
    void onActivityResult(int requestCode, boolean granted);
}
