/*
 * Shows the settings screen as three recycler lists, general, method and other, each filled when
 * the presenter hands over an adapter. The presenter is created in onCreate with a weak reference
 * to the fragment and attached to the activity in onViewCreated. It receives menu taps and
 * permission results. In turn it calls back to open other screens, the system settings page,
 * billing or a dialog, or to request the notification permission.
 */
package com.dordario.ev.view.settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.settings.backup.BackupActivity;
import com.dordario.ev.view.settings.statistics.StatisticsActivity;
import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.FragmentPreferencesBinding;
import unnamed.FragmentPresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PreferenceListAdapter;
import unnamed.SettingsItemListener;
import unnamed.SettingsPresenter;
import unnamed.SettingsScreen;

public final class PreferencesFragment extends BaseFragment<FragmentPreferencesBinding> implements SettingsScreen {

    private final boolean toolbarVisible = true;
    private final int menuResId = 2131623943;
    /**
     * Set in onCreate. Each method that reads it throws UninitializedPropertyAccessException if
     * called earlier.
     */
    private SettingsItemListener presenter;

    @Override
    public boolean isToolbarVisible() {
        return this.toolbarVisible;
    }

    @Override
    public int getMenuResId() {
        return this.menuResId;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        toolbar.setTitle(2131951725);
        // Adds a help item; its taps reach the presenter through onToolbarMenuItemSelected.
        addMenuItem(toolbar, 2131362517, GoogleMaterial.Icon.gmd_help);
    }

    @Override
    public boolean onToolbarMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        SettingsItemListener settingsItemListener = this.presenter;
        if (settingsItemListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            settingsItemListener = null;
        }
        return settingsItemListener.onMenuItemSelected(menuItem);
    }

    /**
     * Fixed size lets the recycler skip resizing itself when adapter contents change. All three
     * lists share this setup.
     */
    private final void setupRecyclerView(RecyclerView recycler, PreferenceListAdapter adapter) {
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
    }

    @Override
    public void setMethodAdapter(PreferenceListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerView preferenceMethodRecyclerView = ((FragmentPreferencesBinding) getBinding()).preferenceMethodRecyclerView;
        Intrinsics.checkNotNullExpressionValue(preferenceMethodRecyclerView, "preferenceMethodRecyclerView");
        setupRecyclerView(preferenceMethodRecyclerView, adapter);
    }

    @Override
    public void setOtherAdapter(PreferenceListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerView preferenceOtherRecyclerView = ((FragmentPreferencesBinding) getBinding()).preferenceOtherRecyclerView;
        Intrinsics.checkNotNullExpressionValue(preferenceOtherRecyclerView, "preferenceOtherRecyclerView");
        setupRecyclerView(preferenceOtherRecyclerView, adapter);
    }

    @Override
    public void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that nothing is
        // requested and no result callback follows.
        if (Build.VERSION.SDK_INT >= 33) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Request code 115 comes back in onRequestPermissionsResult, which forwards it to
                // the presenter with the grant flag.
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 115);
            }
        }
    }

    @Override
    public FragmentPreferencesBinding inflateBinding(ViewGroup viewGroup) {
        FragmentPreferencesBinding inflate = FragmentPreferencesBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context activity = getActivity();
        // Builds a package URI for this app so the system opens its details page. With no host
        // activity, the package part is null.
        intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
        startActivity(intent);
    }

    @Override
    public void openDatabaseUpdate() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // Each open method does nothing when the fragment is not hosted by a BaseActivity.
            baseActivity.launchActivity(UpdateDatabaseActivity.class);
        }
    }

    @Override
    public void showProgress(boolean isLoading, int progressId) {
        ((FragmentPreferencesBinding) getBinding()).progressView.setLoading(isLoading);
        // -1 keeps the current text; here the loading state is set before the text.
        if (progressId != -1) {
            ((FragmentPreferencesBinding) getBinding()).progressView.setProgressText(progressId);
        }
    }

    @Override
    public void openBilling() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.openToBuyClicked();
        }
    }

    @Override
    public void openBackup() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.launchActivity(BackupActivity.class);
        }
    }

    @Override
    public void showDialog() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // Navigates to a fixed destination through the host activity, and does nothing without
            // one.
            baseActivity.navigateToDestination(2131361893, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created after super.onCreate, so it exists before onViewCreated
        // attaches it.
        super.onCreate(savedInstanceState);
        this.presenter = new SettingsPresenter(new WeakReference(this));
    }

    /**
     * PERMISSION_GRANTED is 0, so grantResults {0} yields true and {-1} yields false. Unlike the
     * backup screens, every result goes to the presenter and super is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        SettingsItemListener settingsItemListener = this.presenter;
        if (settingsItemListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            settingsItemListener = null;
        }
        // an interrupted request delivers empty results
        settingsItemListener.onActivityResult(requestCode, grantResults.length > 0 && grantResults[0] == 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentPresenter fragmentPresenter = this.presenter;
        if (fragmentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            fragmentPresenter = null;
        }
        // Attached after the view is created, so adapters the presenter sets can reach the
        // binding's recyclers.
        fragmentPresenter.attachActivity(getActivity());
    }

    @Override
    public void setGeneralAdapter(PreferenceListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerView preferenceGeneralRecyclerView = ((FragmentPreferencesBinding) getBinding()).preferenceGeneralRecyclerView;
        Intrinsics.checkNotNullExpressionValue(preferenceGeneralRecyclerView, "preferenceGeneralRecyclerView");
        setupRecyclerView(preferenceGeneralRecyclerView, adapter);
    }

    @Override
    public void openStatistics() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.launchActivity(StatisticsActivity.class);
        }
    }
}
