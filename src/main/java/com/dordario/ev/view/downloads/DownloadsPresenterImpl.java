/*
 * Connects the downloads screen to a bound DownloadsService and relays user choices to it. bind
 * must run first: it stores the activity weakly and binds the service, and later methods read
 * contextRef without a null check. Once the service connects, its download-queue LiveData is
 * observed with the activity as lifecycle owner, and each item goes to the sounds listener or the
 * default listener by type. Service reports arrive at updateReceiver, which opens a confirm,
 * download-error or unzip-error dialog. Button callbacks return through the static helpers and
 * leave as package-restricted broadcasts built by sendCommand.
 */
package com.dordario.ev.view.downloads;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.downloads.objects.DownloadsType;
import com.dordario.ev.view.downloads.objects.UnZipErrorType;
import com.dordario.ev.view.downloads.service.DownloadsService;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.StringCompanionObject;

import unnamed.AppUtils;
import unnamed.ContextExtensionsKt;
import unnamed.DialogExtensionsKt;
import unnamed.DialogHelper2;
import unnamed.DownloadItem;
import unnamed.DownloadsActivityPresenter;
import unnamed.DownloadsBinder;
import unnamed.DownloadsPresenterContract;
import unnamed.DownloadsView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import unnamed.WeakHolder;

/**
 * Holds the view, the service and the activity only through weak references, so the presenter
 * keeps none of them alive. Every get() result may be null.
 */
public final class DownloadsPresenterImpl extends WeakHolder implements DownloadsActivityPresenter {

    /**
     * Receives queue items of any type other than SOUNDS. While it is null, such items are
     * dropped.
     */
    private DownloadsPresenterContract defaultListener;
    /**
     * Counterpart for DownloadsType.SOUNDS items; it is also nullable.
     */
    private DownloadsPresenterContract soundsListener;

    private final WeakReference<DownloadsView> viewRef;

    /**
     * Starts as an empty reference, so getService returns null until onServiceConnected replaces
     * it.
     */
    private WeakReference<DownloadsService> serviceRef;
    /**
     * Assigned only in bind. It is null before that call, so any method that calls
     * contextRef.get() needs bind to have run.
     */
    private WeakReference<Context> contextRef;

    private final Observer observer;
    private final ServiceConnection serviceConnection;
    private final BroadcastReceiver updateReceiver;

    public DownloadsPresenterImpl(WeakReference<DownloadsView> viewWeakReference) {
        this.viewRef = viewWeakReference;

        this.serviceRef = new WeakReference<>(null);

        // Runs for every item the service posts to its download queue and routes it through
        // dispatchToListener.
        this.observer = (item) -> {
            dispatchToListener(this, (DownloadItem) item);
        };

        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                DownloadsService service = binder instanceof DownloadsBinder ?
                        ((DownloadsBinder) binder).getService()
                        : null;

                // Replaced, not updated, on each connection. A binder of any other type yields an
                // empty reference.
                serviceRef = new WeakReference(service);
                DownloadsPresenterImpl presenter = DownloadsPresenterImpl.this;

                FragmentActivity activity = (FragmentActivity) presenter.contextRef.get();

                if (activity != null) {
                    LiveData<DownloadItem> downloadQueue = service != null ? service.getDownloadQueue() : null;

                    if (downloadQueue != null) {
                        // With the activity as lifecycle owner, LiveData stops delivering once the
                        // activity is destroyed, so no manual removal is needed.
                        downloadQueue.observe(activity, observer);
                    }
                } else {
                    // Without an activity there is no lifecycle owner to observe with, so the view
                    // is told about the failure instead.
                    DialogHelper2 dialogHelper = resolveReferenceOf(presenter);

                    if (dialogHelper != null) {
                        DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
                    }
                }

                if (service != null) {
                    // Called whether or not the queue was observed, so the service is asked to
                    // publish its items in either case.
                    service.publishAllItems();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                serviceRef.clear();
            }
        };

        this.updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                // A missing intent gives null and a missing extra gives -1. Neither matches any
                // code, so no dialog opens.
                Integer action = data != null ?
                        data.getIntExtra("com.dordario.ev.DownloadService.update_view_action", -1)
                        : null;

                // The service reports which dialog has to be shown for an item
                if (action != null && action == 1001) {
                    handleUnzipError(data);
                } else if (action != null && action == 1002) {
                    handleDownloadError(data);
                } else if (action != null && action == 1003) {
                    handleDownloadPrompt(data);
                }
            }
        };
    }

    /**
     * Example: an item whose getType() is SOUNDS goes to soundsListener, and any other type goes
     * to defaultListener. If the chosen listener is unset, the item is dropped without error.
     */
    private static final void dispatchToListener(DownloadsPresenterImpl presenter,
                                                 DownloadItem item) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");

        DownloadsPresenterContract listener = item.getType() == DownloadsType.SOUNDS ?
                presenter.getSoundsListener()
                : presenter.getDefaultListener();

        if (listener != null) {
            listener.onItemAdded(item);
        }
    }

    /**
     * Formats download_prompt_message with two arguments. The first is the type label: pictures2
     * for PICTURES, audios2 for any other type. The second is the title from
     * sound_categories_titles at the subtype index decoded from the item code. That index must lie
     * within the array, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private final String buildDownloadMessage(Context context, int item) {
        String tip = context.getString(R.string.download_prompt_message);
        Intrinsics.checkNotNullExpressionValue(tip, "getString(...)");

        String itemName;
        int itemType;

        DownloadItem.Companion companion = DownloadItem.Companion;
        int subtypeOrdinal = companion.getSubtypeFromCode(item);

        DownloadsType type = companion.getTypeFromCode(item);
        String[] itemsArray = context.getResources().getStringArray(R.array.sound_categories_titles);
        Intrinsics.checkNotNullExpressionValue(itemsArray, "getStringArray(...)");

        itemName = itemsArray[subtypeOrdinal];
        itemType = type == DownloadsType.PICTURES ?
                R.string.pictures2
                : R.string.audios2;

        String optPrompt = context.getString(itemType);
        Intrinsics.checkNotNullExpressionValue(optPrompt, "getString(...)");

        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        String msgShort = String.format(tip, Arrays.copyOf(new Object[]{optPrompt, itemName}, 2));
        Intrinsics.checkNotNullExpressionValue(msgShort, "format(format, *args)");

        return msgShort;
    }

    /**
     * Reuses the prompt's message text for the failure dialog; DownloadErrorDialog supplies the
     * buttons.
     */
    private final void showDownloadErrorDialog(FragmentActivity activity, int item) {
        String downloadMessage = buildDownloadMessage(activity, item);

        DialogExtensionsKt.showStringMessageDialog(activity, 2131951947,
                downloadMessage, new DownloadErrorDialog(this, activity, item));
    }

    /**
     * A missing intent, a missing extra or an extra of another class all fall back to
     * IO_EXCEPTION, so the dialog still gets a usable type.
     */
    private final void showUnzipErrorDialog(FragmentActivity activity, Intent data, int item) {
        Serializable unzipSerializable = data != null ?
                data.getSerializableExtra("com.dordario.ev.DownloadService.unzip_fail_reason")
                : null;

        UnZipErrorType unzipErrorType = unzipSerializable instanceof UnZipErrorType ?
                (UnZipErrorType)unzipSerializable
                : null;

        if (unzipErrorType == null) {
            unzipErrorType = UnZipErrorType.IO_EXCEPTION;
        }

        UnZipErrorType errorType = unzipErrorType;

        int titleId = getUnzipTitleId(errorType);
        int buttonId = getUnzipButtonId(errorType);

        String message = buildUnzipErrorMessage(activity, data, errorType);

        // The button labels and handlers depend on errorType; see UnzipErrorDialog and
        // UnzipHelpClick.
        DialogExtensionsKt.showStringMessageDialog(activity, 2131951956,
                message, new UnzipErrorDialog(titleId, buttonId, this, activity, item, errorType));
    }

    private final void showDownloadPrompt(FragmentActivity activity, int item) {
        DialogExtensionsKt.showResourceMessageDialog(activity, 2131951951, 2131951948,
                new DownloadConfirmDialog(this, activity, item));
    }

    /**
     * Opens the write-settings screen only when hasStoragePermission reports false; otherwise the
     * call does nothing.
     */
    private final void showWriteSettingsPrompt(FragmentActivity activity) {
        if (!ContextExtensionsKt.hasStoragePermission(activity)) {
            ContextExtensionsKt.openWriteSettings(activity);
        }
    }

    /**
     * ZIP_EXCEPTION gets the fixed download_unzip_fail_message. Any other type gets
     * download_unzip_fail_message_2, a newline, and the service's unzip_error_message extra. If
     * that extra is absent, string concatenation appends the text "null".
     */
    private final String buildUnzipErrorMessage(Context context,
                                                Intent data,
                                                UnZipErrorType errorType) {

        String zipException = errorType == UnZipErrorType.ZIP_EXCEPTION ?
                context.getString(R.string.download_unzip_fail_message)
                : null;

        if (zipException == null) {
            String it = data != null ? data.getStringExtra("com.dordario.ev.DownloadService.unzip_error_message") : null;
            String prefix = context.getString(R.string.download_unzip_fail_message_2);
            Intrinsics.checkNotNullExpressionValue(prefix, "getString(...)");

            zipException = prefix + "\n" + it;
        }

        return zipException;
    }

    /**
     * Chooses the negative-button label for the unzip dialog. It must agree with UnzipHelpClick,
     * which opens help for ZIP_EXCEPTION and otherwise sends action 2002 with button value 0.
     */
    private final int getUnzipButtonId(UnZipErrorType errorType) {
        return errorType == UnZipErrorType.ZIP_EXCEPTION ?
                R.string.download_help
                : R.string.download_change_download_dir;
    }

    private final int getUnzipTitleId(UnZipErrorType errorType) {

        UnZipErrorType type = UnZipErrorType.ZIP_EXCEPTION;

        // Every error type uses the same text
        int titleId = 2131951954;

        return titleId;
    }

    /**
     * Packs the action code, the pressed button (1 positive, 0 negative, as the click classes use
     * it) and the item id into one bundle for sendCommand.
     */
    private final void sendDialogCommand(Context context, int action, int item, int buttonType) {
        Bundle bundle = BundleKt.bundleOf(
                TuplesKt.to("com.dordario.ev.DownloadService.action_command", action),
                TuplesKt.to("com.dordario.ev.DownloadService.dialog_btn", buttonType),
                TuplesKt.to("com.dordario.ev.DownloadService.download_item_id", item));
        sendCommand(context, bundle);
    }

    /**
     * An item id of -1 means the extra was absent, and then nothing is shown. A missing activity
     * still reports an error on the view.
     */
    private final void handleDownloadError(Intent data) {
        int item = data != null ?
                data.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
                : -1;

        FragmentActivity activity = (FragmentActivity) contextRef.get();

        if (activity != null) {
            if (item == -1) {
                return;
            }

            showDownloadErrorDialog(activity, item);
        } else {
            DialogHelper2 dialogHelper = resolveReferenceOf(this);

            if (dialogHelper != null) {
                DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
            }
        }
    }

    /**
     * Follows the same flow as handleDownloadError but ends in the confirm prompt.
     */
    private final void handleDownloadPrompt(Intent data) {
        int intExtra = data != null ?
                data.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1)
                : -1;

        FragmentActivity activity = (FragmentActivity) contextRef.get();

        if (activity != null) {
            if (intExtra == -1) {
                return;
            }

            showDownloadPrompt(activity, intExtra);
        } else {
            DialogHelper2 dialogHelper = resolveReferenceOf(this);

            if (dialogHelper != null) {
                DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
            }
        }
    }

    /**
     * Passes the whole intent on, because the unzip dialog also reads the error-type and message
     * extras from it.
     */
    private final void handleUnzipError(Intent data) {
        int item = data != null ? data.getIntExtra("com.dordario.ev.DownloadService.download_item_id", -1) : -1;
        FragmentActivity activity = (FragmentActivity) contextRef.get();

        if (activity != null) {
            showUnzipErrorDialog(activity, data, item);
        } else {
            DialogHelper2 dialogHelper = resolveReferenceOf(this);

            if (dialogHelper != null) {
                DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
            }
        }
    }

    /**
     * Returns null before the connection, after onServiceDisconnected clears the reference, or
     * once the service has been collected.
     */
    private final DownloadsService getService() {
        return (DownloadsService)this.serviceRef.get();
    }

    /**
     * Runs PrepareDownloadsTask on the RxJava IO scheduler and completes on the main thread. The
     * subscription keeps no disposable and registers no callbacks.
     */
    private final void prepareDownloads(Context context) {
        Completable.fromCallable(new PrepareDownloadsTask(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Every command to the service travels this way: an intent with the service action, limited by
     * setPackage to this app's own package and sent from the application context.
     */
    private final void sendCommand(Context context, Bundle data) {
        Intent intent = new Intent("com.dordario.ev.view.downloads.service.action");
        intent.setPackage(context.getPackageName());
        intent.putExtras(data);

        Context appContext = context.getApplicationContext();
        appContext.sendBroadcast(intent);
    }

    /**
     * Every item command uses action 2002; only the item id and the button value vary.
     */
    private final void sendItemCommand(Context context, int item, int buttonType) {
        sendDialogCommand(context, 2002, item, buttonType);
    }

    @Override
    public void bind(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.contextRef = new WeakReference<>(activity);
        Context appContext = activity.getApplicationContext();

        Intent intent = new Intent(appContext, DownloadsService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running. The outcome arrives later in serviceConnection.
        appContext.bindService(intent, this.serviceConnection, 1);
    }

    @Override
    public WeakReference getReference() {
        return this.viewRef;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // Only request code 103 is handled here. The return value reports whether the code was
        // consumed.
        if (requestCode == 103) {
            int count = grantResults.length;
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a denial. Otherwise grantResults[0] == 0 is
            // PackageManager.PERMISSION_GRANTED.
            boolean enabled = count != 0;

            if (enabled && grantResults[0] == 0) {
                DownloadsView view = (DownloadsView)resolveReference();
                if (view != null) {
                    DialogHelper2.DefaultImpls.showMessage$default(view, 2131952456, null, 2, null);
                }

                // On a grant, the success message is shown first and the preparation work then
                // starts in the background.
                this.prepareDownloads((Context)this.contextRef.get());
            } else {
                DownloadsView view = (DownloadsView)this.resolveReference();
                if (view != null) {
                    DialogHelper2.DefaultImpls.showError$default(view, 2131952452, null, 2, null);
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void removeItem(int item) {
        // Forwards to the bound service; without a connection the call does nothing.
        DownloadsService service = getService();

        if (service != null) {
            service.onItemChanged(item);
        }
    }

    @Override
    public void setSoundsListener(DownloadsPresenterContract listener) {
        this.soundsListener = listener;
    }

    public DownloadsPresenterContract getDefaultListener() {
        return this.defaultListener;
    }

    public DownloadsPresenterContract getSoundsListener() {
        return this.soundsListener;
    }

    @Override
    public void setDefaultListener(DownloadsPresenterContract listener) {
        this.defaultListener = listener;
    }

    @Override
    public void startDownload(int item) {
        // The configured storage path must be writable before action 2001 is sent. Example: a
        // read-only path leads to showWriteSettingsPrompt and no command.
        FragmentActivity activity = (FragmentActivity) this.contextRef.get();

        if (activity != null) {
            String defaultDownloadPath = AppPreferencesNonBackup.INSTANCE.getAppStoragePath();
            File downloadPath = AppUtils.toFile(defaultDownloadPath);
            boolean writable = downloadPath.canWrite();

            if (writable) {
                Bundle bundle = BundleKt.bundleOf(
                        TuplesKt.to("com.dordario.ev.DownloadService.action_command", 2001),
                        TuplesKt.to("com.dordario.ev.DownloadService.download_item_id", item));

                sendCommand(activity, bundle);
            } else {
                showWriteSettingsPrompt(activity);
            }
        } else {
            DialogHelper2 dialogHelper = resolveReferenceOf(this);
            if (dialogHelper != null) {
                DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
            }
        }
    }

    /**
     * Returns false only for id -1. Any other id returns true, even when the activity is gone and
     * no dialog appears.
     */
    @Override
    public boolean showDownloadError(int item) {
        if (item == -1) {
            return false;
        } else {
            FragmentActivity activity = (FragmentActivity) contextRef.get();

            if (activity != null) {
                showDownloadErrorDialog(activity, item);
            }

            return true;
        }
    }

    /**
     * Sends action 2004 with the DownloadsType itself in the bundle, so the service learns which
     * type is meant.
     */
    @Override
    public void requestCancelByType(DownloadsType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = contextRef.get();

        if (context != null) {
            Bundle bundle = BundleKt.bundleOf(
                    TuplesKt.to("com.dordario.ev.DownloadService.action_command", 2004),
                    TuplesKt.to("com.dordario.ev.DownloadService.download_type", type));

            sendCommand(context, bundle);
        } else {
            DialogHelper2 dialogHelper = resolveReferenceOf(this);

            if (dialogHelper != null) {
                DialogHelper2.DefaultImpls.showError$default(dialogHelper, 2131951860, null, 2, null);
            }
        }
    }

    /**
     * Works on the bound service directly rather than by broadcast, asking it to publish the items
     * of the given type. It is a no-op while unbound.
     */
    @Override
    public void cancelByType(DownloadsType type) {
        Intrinsics.checkNotNullParameter(type, "type");

        DownloadsService service = getService();
        if (service != null) {
            service.publishItemsOfType(type);
        }
    }

    /**
     * This class only creates the receiver; registering it is left to the caller.
     */
    @Override
    public BroadcastReceiver getUpdateReceiver() {
        return this.updateReceiver;
    }

    @Override
    public void onDestroy() {
        // Unbinding and shutdown happen only while the service reports no active download; while
        // one runs, the binding keeps the service (bound, never started) alive.
        DownloadsService service = getService();

        boolean downloading = service != null && service.isDownloading();

        if (!downloading) {
            DownloadsView view = (DownloadsView)this.resolveReference();
            if (view != null) {
                view.unbindFromService(this.serviceConnection);
            }

            // Reads the weak reference again after unbinding instead of reusing the earlier value.
            // Shutdown is skipped if the reference no longer resolves.
            service = getService();
            if (service != null) {
                service.shutdown();
            }
        }

    }

    /**
     * These static entry points let the button-click classes in this package reach the private
     * command senders through the presenter they captured.
     */
    public static final void sendDialogCommandStatic(DownloadsPresenterImpl presenter,
                                                     Context context, int action, int item, int buttonType) {

        presenter.sendDialogCommand(context, action, item, buttonType);
    }

    public static final void sendItemCommandStatic(DownloadsPresenterImpl presenter,
                                                   Context context, int item, int buttonType) {

        presenter.sendItemCommand(context, item, buttonType);
    }
}
