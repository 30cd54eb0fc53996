/*
 * Presenter for the backup/restore settings screen, holding the view through a WeakReference so
 * every UI call first checks that the view is still alive. Manual backup runs onBackupClicked,
 * then either the location picker or askBackupNote, then BackupNoteHandler, startBackup and
 * backupToFile, which copies the database through BackupCopyTask on the IO scheduler. Other paths
 * store the picked location, back up to the default location with a result-code callback, restore
 * through the LibraryLoader controller, and reset data through ResetDataHandler. attachActivity
 * must run before these actions, because it wires the controller and creates the adapter.
 * onViewDestroyed releases the controller and clears the Rx subscriptions held in disposables.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BackupRestorePresenter2 extends ActivityBoundPresenter implements BackupRestoreContract {
    private final WeakReference viewRef;
    private final LibraryLoader controller;
    private BackupSettingsAdapter adapter;
    /**
     * Collects the subscription of every running file backup so onViewDestroyed can stop delivery
     * to a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BackupRestorePresenter2(final WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.controller = new LibraryDownloader(false);
    }

    /**
     * Static bridges let the helper classes BackupNoteHandler, BackupCopyTask and ResetDataHandler
     * reach private or protected members.
     */
    public static final void startBackup(final BackupRestorePresenter2 presenter, final DocumentFile backupFile, final String fileName) {
        presenter.backupToFile(backupFile, fileName);
    }

    public static final FragmentActivity requireActivity(final BackupRestorePresenter2 presenter) {
        return presenter.getActivity();
    }

    public static final BackupSettingsAdapter getAdapter(final BackupRestorePresenter2 presenter) {
        return presenter.adapter;
    }

    public static final BackupView getView(final BackupRestorePresenter2 presenter) {
        // Can return null once the view has been collected; every caller null-checks the result.
        return (BackupView) presenter.getPresenter();
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    private final void attachAdapter() {
        // A new adapter is created on every attach and replaces the previous one, so adapter
        // notifications always go to the latest list.
        final BackupSettingsAdapter adapter = new BackupSettingsAdapter(this);
        final BackupView view = (BackupView) this.getPresenter();
        if (view != null) {
            view.setAdapter(adapter);
        }
        this.adapter = adapter;
    }

    @Override
    public void onViewDestroyed() {
        // Clearing the CompositeDisposable disposes the pending backup subscriptions, so their
        // onComplete or onError never touch the view after it is gone.
        this.controller.release();
        this.disposables.clear();
    }

    private final void backupToFile(final DocumentFile backupFile, final String s) {
        final BackupView view = (BackupView) this.getPresenter();
        if (view != null) {
            view.showProgress(true, 2131951742);
        }
        // The copy runs on Schedulers.io(), and results come back on the Android main thread so
        // the view can be updated directly.
        Completable.fromCallable(new BackupCopyTask(backupFile, s, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                // The view is fetched again inside each callback because it may have been
                // collected while the copy ran.
                final BackupView baseView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                if (baseView != null) {
                    baseView.showSuccess(2131951740);
                }
                final BackupView view = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                if (view != null) {
                    // Hides the progress indicator after the success or error message in both
                    // outcomes, passing defaults for the message argument.
                    BackupView.Defaults.showProgress(view, false, 0, 2, null);
                }
            }

            @Override
            public void onError(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                final BackupView baseView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                if (baseView != null) {
                    baseView.showError(2131951737);
                }
                final BackupView newView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                if (newView != null) {
                    BackupView.Defaults.showProgress(newView, false, 0, 2, null);
                }
            }
        });
    }

    @Override
    public void onBackupClicked() {
        // An empty stored location means none has been chosen yet, so the user is sent to the
        // picker instead of the note dialog.
        if (BackupUris.getBackupLocation().length() == 0) {
            this.chooseBackupLocation();
        }
        else {
            this.askBackupNote();
        }
    }

    private final void askBackupNote() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The note dialog starts with empty text; BackupNoteHandler receives the entered note.
            ConfirmDialogs.INSTANCE.showNoteDialog(activity, "", new BackupNoteHandler(activity, this));
        }
    }

    /** Online restore: downloads the signed-in user's last online backup and imports it. */
    @Override
    public void restoreOnline() {
        this.controller.download();
    }

    @Override
    public void onRestoreClicked() {
        final BackupView newView = (BackupView) this.getPresenter();
        if (newView != null) {
            newView.showRestoreOptions();
        }
    }

    @Override
    public boolean onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 103 is handled here; returning false lets other handlers process other
        // codes.
        if (requestCode != 103) {
            return false;
        }
        // A non-empty result whose first entry is 0 (PackageManager.PERMISSION_GRANTED) counts as
        // granted. An empty array, which Android sends when the request is interrupted, counts as
        // denied.
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            final BackupView view = (BackupView) this.getPresenter();
            if (view != null) {
                view.showSuccess(2131952456);
            }
        }
        else {
            final BackupView view2 = (BackupView) this.getPresenter();
            if (view2 != null) {
                view2.showError(2131952452);
            }
        }
        // True tells the caller that this request code was consumed, whatever the outcome.
        return true;
    }

    @Override
    public void attachActivity(final FragmentActivity fragmentActivity) {
        // The base class is attached first; the controller and adapter are then attached using the
        // current view.
        super.attachActivity(fragmentActivity);
        this.controller.attach(fragmentActivity, (BackupView) this.getPresenter());
        this.attachAdapter();
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Only the reset menu entry is consumed; any other item returns false so it can be handled
        // elsewhere.
        if (menuItem.getItemId() == R.id.menu_reset) {
            this.resetData();
            return true;
        }
        return false;
    }

    private final void resetData() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Opens the reset dialog with book id 0; ResetDataHandler applies the chosen options.
            ResetDialogs.INSTANCE.showResetDialog(activity, true, 0, new ResetDataHandler(activity, this));
        }
    }

    @Override
    public void backupIntoDefaultDbLocation() {
        final BackupView view = (BackupView) this.getPresenter();
        if (view != null) {
            view.showProgress(true, 2131951742);
        }
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final class BackupResultHandler extends Lambda implements Function1 {
                BackupResultHandler() {
                    super(1);
                }

                /**
                 * The progress indicator is hidden before either branch, so it never stays visible
                 * whatever the result code.
                 */
                public final void onResult(int result) {
                    final BackupView backupView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                    if (backupView != null) {
                        BackupView.Defaults.showProgress(backupView, false, 0, 2, null);
                    }
                    // A result of 0 means success. Any other value is passed to showError as the
                    // message to display.
                    if (result == 0) {
                        final BackupView baseView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                        if (baseView != null) {
                            baseView.showSuccess(2131951761);
                        }
                        final RecyclerView.Adapter adapter = BackupRestorePresenter2.getAdapter(BackupRestorePresenter2.this);
                        if (adapter != null) {
                            // Refreshes only the first row of the list.
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        final BackupView baseView = BackupRestorePresenter2.getView(BackupRestorePresenter2.this);
                        if (baseView != null) {
                            baseView.showError(result);
                        }
                    }
                }

                @Override
                public Object invoke(Object o) {
                    onResult(((Number) o).intValue());
                    return Unit.INSTANCE;
                }
            }
            ContextExtensionsKt.backupDatabase(activity, false, new BackupResultHandler());
        }
    }

    @Override
    public void onBackupLocationSelected(final Uri uri) {
        // A null URI, for example when the picker was cancelled, is logged and reported, and the
        // stored location is left unchanged.
        if (uri == null) {
            Logger2.error("Uri is null");
            final BackupView view = (BackupView) this.getPresenter();
            if (view != null) {
                view.showError(2131951775);
            }
            return;
        }
        final AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
        final String string = uri.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The URI is stored as its string form, the same value onBackupClicked later tests for
        // emptiness and BackupNoteHandler parses back.
        instance.setAppBackupLocation(string);
        final BackupSettingsAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyBackupChanged();
        }
    }

    @Override
    public String getLastBackupTime() {
        final AppPreferencesNonBackup instance = AppPreferencesNonBackup.instance;
        String time;
        // Zero or a negative stored timestamp means there is no recorded backup, so a fallback
        // string resource is shown.
        if (instance.getLastUserDataStoreTimeStamp() > 0L) {
            // Fields are not zero-padded. A backup at 9 h 5 min 3 s shows as "9:5:3" followed by
            // the year/month/day.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:m:s yyyy/MM/dd", Locale.ENGLISH);
            final long lastUserDataStoreTimeStamp2 = instance.getLastUserDataStoreTimeStamp();
            time = simpleDateFormat.format(new Date(lastUserDataStoreTimeStamp2));
            Intrinsics.checkNotNull(time);
        }
        else {
            final Context requireContext = this.getActivity();
            // With no attached activity the resource cannot be read, so an empty string is
            // returned.
            if (requireContext == null || (time = requireContext.getString(2131951747)) == null) {
                time = "";
            }
        }
        return time;
    }

    @Override
    public void chooseBackupLocation() {
        final BackupView view = (BackupView) this.getPresenter();
        if (view != null) {
            view.openBackupLocationPicker();
        }
    }
}
