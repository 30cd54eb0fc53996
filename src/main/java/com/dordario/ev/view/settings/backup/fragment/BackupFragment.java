/*
 * Shows the backup settings screen. The presenter holds the fragment weakly and supplies the list
 * adapter, progress state, messages and menu handling. It asks for a destination folder by calling
 * launchExport. The picker's answer comes back through handleExportTreeUri, which keeps long-term
 * access to the chosen folder and hands the URI to the presenter. The presenter is attached to the
 * activity once the view exists and is told when the view is destroyed. Permission results also go
 * to it first.
 */
package com.dordario.ev.view.settings.backup.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import unnamed.BackupFragmentPresenter;
import unnamed.BackupPresenter;
import unnamed.BackupRestoreContract;
import unnamed.BackupSettingsAdapter;
import unnamed.BackupView;
import unnamed.BaseFragment;
import unnamed.FragmentBackupBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BackupFragment extends BaseFragment<FragmentBackupBinding> implements BackupView {

    private final boolean toolbarVisible = true;
    private final int menuResId = 2131623937;
    private final ActivityResultLauncher<Uri> exportLauncher;
    private final BackupPresenter presenter;

    public BackupFragment() {
        // registerForActivityResult has to run while the fragment is being constructed, so the
        // launcher is made here and kept in a final field. launchExport only fires it.
        ActivityResultLauncher<Uri> registerForActivityResult = registerForActivityResult(new DocumentTreeContract(), uri -> handleExportTreeUri(this, uri));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.exportLauncher = registerForActivityResult;
        this.presenter = new BackupFragmentPresenter(new WeakReference(this));
    }

    /**
     * The URI is null when the picker closes without a choice. The presenter is called either way,
     * so it also learns of the cancel.
     */
    private static final void handleExportTreeUri(BackupFragment fragment, Uri it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            Context activity = fragment.getActivity();
            // With no host activity the permission is not persisted, but the URI is still passed
            // on.
            ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
            if (contentResolver != null) {
                // keep read and write access to the picked folder
                contentResolver.takePersistableUriPermission(it, 3);
            }
        }
        fragment.presenter.onUriPicked(it);
    }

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
        toolbar.setTitle(getString(2131951745));
        // Adds an item with the delete-forever icon. Taps reach the presenter through
        // onToolbarMenuItemSelected, whose return value says whether the tap was handled.
        addMenuItem(toolbar, 2131362524, GoogleMaterial.Icon.gmd_delete_forever);
    }

    @Override
    public boolean onToolbarMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        return this.presenter.onMenuItemSelected(menuItem);
    }

    @Override
    public FragmentBackupBinding inflateBinding(ViewGroup viewGroup) {
        FragmentBackupBinding inflate = FragmentBackupBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void setAdapter(BackupSettingsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((FragmentBackupBinding) getBinding()).recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress(boolean isLoading, int progressId) {
        // -1 leaves the current progress text in place.
        if (progressId != -1) {
            ((FragmentBackupBinding) getBinding()).progressView.setProgressText(progressId);
        }
        ((FragmentBackupBinding) getBinding()).progressView.setLoading(isLoading);
    }

    @Override
    public void showDialog() {
        BaseActivity<?> baseActivity = getBaseActivity();
        if (baseActivity != null) {
            BaseActivity.navigate(baseActivity, 2131361865, null, 2, null);
        }
    }

    @Override
    public void showToast(int messageId) {
        // Toasts and messages share showStatus. This path passes a resource id with empty text,
        // and showMessage passes -1 with a text.
        showStatus(messageId, "");
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showStatus(-1, message);
    }

    @Override
    public void showErrorResource(int messageId) {
        showStatusDialog(messageId, "");
    }

    @Override
    public void launchExport() {
        // A null start location lets the system picker choose where to open.
        this.exportLauncher.launch(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (this.presenter.handlePermissionResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.presenter.attachActivity(getActivity());
    }

    /**
     * The presenter hears of the teardown before the base class releases the view.
     */
    @Override
    public void onDestroyView() {
        ((BackupRestoreContract) this.presenter).onViewDestroyed();
        super.onDestroyView();
    }

    /**
     * Widens the standard folder picker intent so the returned URI can be made persistable in
     * handleExportTreeUri.
     */
    public static final class DocumentTreeContract extends ActivityResultContracts.OpenDocumentTree {
        @Override
        public Intent createIntent(Context context, Uri uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent createIntent = super.createIntent(context, uri);
            // read, write and persistable URI permission grants
            createIntent.addFlags(67);
            return createIntent;
        }
    }
}
