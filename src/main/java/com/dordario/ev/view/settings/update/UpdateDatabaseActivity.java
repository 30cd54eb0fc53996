/*
 * Screen showing a list whose adapter comes from UpdateDatabasePresenter, with a server refresh
 * and per-item update actions. A server check can start from onCreate, from the run-once
 * preference callback or from a tap on the message view, and each of these goes through
 * startUpdate. startUpdate calls registerDevice, and its reply rebuilds the list through the
 * presenter. Selecting an item starts the presenter's database update either at once or after a
 * confirmation dialog, depending on AppPreferences.isLevelIncomplete. The presenter is created
 * once in the constructor with this activity as its view, and every path uses that one instance.
 */
package com.dordario.ev.view.settings.update;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import kotlin.jvm.functions.Function0;
import unnamed.ListScreenBinding;
import unnamed.VersionItem;
import unnamed.VersionListAdapter;
import unnamed.UpdateDatabasePresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateDatabaseView;
import unnamed.ImageUtilsKt;
import unnamed.ToastUtilsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import unnamed.ContextExtensionsKt;
import unnamed.TicketApiClient;
import kotlin.Unit;
import unnamed.VersionsResponse;
import kotlin.jvm.internal.Lambda;
import org.acra.util.Installation;

public final class UpdateDatabaseActivity extends BaseActivity<ListScreenBinding> implements UpdateDatabaseView {

    /**
     * Holds this activity as its UpdateDatabaseView; list building, the help dialog, the
     * confirmation dialog and the update start all go through it.
     */
    private final UpdateDatabasePresenter helper;

    public UpdateDatabaseActivity() {
        this.helper = new UpdateDatabasePresenter(this);
    }

    // Accessors used by the callback classes.
    public static final void runUpdateCheck(UpdateDatabaseActivity activity) {
        activity.startUpdate();
    }

    /**
     * Used by ConfirmedUpdate in onItemSelected to reach the presenter after the dialog is
     * confirmed.
     */
    public static final UpdateDatabasePresenter accessHelper(UpdateDatabaseActivity activity) {
        return activity.helper;
    }

    public static final void accessShowMessageRes(UpdateDatabaseActivity activity, int message) {
        activity.showMessageRes(message);
    }

    /**
     * Used by VersionsCallback to rebuild the list after a successful server reply.
     */
    public static final void reloadList(UpdateDatabaseActivity activity) {
        activity.setupList();
    }

    /**
     * Without a network connection it only shows a toast and leaves the loading state untouched.
     * With a connection it shows the loading view and sends the installation id and current
     * language code to registerDevice. The reply callback then clears the loading state again.
     */
    private final void startUpdate() {
        if (!ContextExtensionsKt.hasNetworkConnection(this)) {
            showToast(2131952407);
        } else {
            setLoadingState(true, 2131951856);
            // Installation.id comes from ACRA and identifies this app installation.
            String str = Installation.id(getApplicationContext());
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String languageCode = ContextExtensionsKt.getLanguageCode(applicationContext);
            final class VersionsCallback extends Lambda implements Function1 {
                VersionsCallback() {
                    super(1);
                }

                /**
                 * A null reply and a maintenance reply each show a toast and keep the current
                 * list. Any other reply rebuilds the adapter and shows a message through the
                 * error-toast helper.
                 */
                public final void handleResult(VersionsResponse re) {
                    if (re != null) {
                        if (re.isMaintenance()) {
                            UpdateDatabaseActivity.this.showToast(2131952572);
                        } else {
                            UpdateDatabaseActivity.reloadList(UpdateDatabaseActivity.this);
                            UpdateDatabaseActivity.accessShowMessageRes(UpdateDatabaseActivity.this, 2131951916);
                        }
                    } else {
                        UpdateDatabaseActivity.this.showToast(2131952409);
                    }
                    // Runs after every branch, so the progress view is switched off whatever the
                    // reply was.
                    UpdateDatabaseActivity.this.setLoadingState(false, 2131951856);
                }

                @Override
                public Object invoke(Object o) {
                    handleResult((VersionsResponse) o);
                    return Unit.INSTANCE;
                }
            }
            // The reply arrives through VersionsCallback.invoke, which casts its argument to
            // VersionsResponse and returns Unit.
            TicketApiClient.factory.getInstance().registerDevice(0, str, languageCode, new VersionsCallback());
        }
    }

    /**
     * A tap on the message view sets the database-update-dialog preference to true before running
     * the same server check used by onCreate.
     */
    private static final void onUpdateClick(UpdateDatabaseActivity updateDatabaseActivity, View it) {
        Intrinsics.checkNotNullParameter(updateDatabaseActivity, "this$0");
        AppPreferences.INSTANCE.setShouldShowDatabaseUpdateDialog(true);
        updateDatabaseActivity.startUpdate();
    }

    private final void showMessageRes(int message) {
        // Messages from this path go through showErrorToastRes, unlike showToast, which uses
        // showToastRes.
        ToastUtilsKt.showErrorToastRes(this, message);
    }

    private final void setupList() {
        // The presenter builds a new adapter on each call, and it replaces whatever adapter the
        // RecyclerView held before.
        VersionListAdapter adapter = helper.createAdapter(this);
        ((ListScreenBinding) getBinding()).recyclerView.setAdapter(adapter);
    }

    /**
     * Both the loading flag and the progress text are written on every call, including when
     * loading is switched off.
     */
    @Override
    public void setLoadingState(boolean enabled, int message) {
        ((ListScreenBinding) getBinding()).progressView.setLoading(enabled);
        ((ListScreenBinding) getBinding()).progressView.setProgressText(message);
    }

    @Override
    public void showToast(int message) {
        ToastUtilsKt.showToastRes(this, message);
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ToastUtilsKt.showToastText(this, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ListScreenBinding) getBinding()).recyclerView.setHasFixedSize(true);
        // The first adapter is set before any server check starts, so a later reply always has a
        // list to replace.
        setupList();
        ((ListScreenBinding) getBinding()).messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpdateDatabaseActivity.onUpdateClick(UpdateDatabaseActivity.this, view);
            }
        });
        // Shared with ServerCheckCallback. If runOnce invokes that callback, the flag becomes true
        // and a check has already been started.
        BooleanRef serverChecked = new BooleanRef();
        AppPreferences.INSTANCE.runOnce("ovwwl4qw62", new ServerCheckCallback(serverChecked, this));
        // A check starts here only when the intent's "check_server" extra is true (it defaults to
        // false) and the run-once callback did not already start one. For example, with the extra
        // true and the callback having run, the flag is true and the method returns, so one
        // onCreate starts at most one check.
        if (!getIntent().getBooleanExtra("check_server", false) || serverChecked.element) {
            return;
        }
        startUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Item id 32 links this entry to the branch in onOptionsItemSelected, so the two values
        // must stay equal.
        MenuItem item = menu.add(0, 32, 0, 2131952337);
        item.setIcon(ImageUtilsKt.iconWithDefaultStyle(this, GoogleMaterial.Icon.gmd_help));
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the help icon in the toolbar.
        item.setShowAsAction(2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the id-32 help item is handled here; any other item goes to the superclass.
        if (item.getItemId() == 32) {
            helper.showErrorDialog(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ListScreenBinding createBinding() {
        ListScreenBinding binding = ListScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void onRetryRequested() {
        // Shows a message first, then replaces the list with a fresh adapter from the presenter.
        showMessageRes(2131951919);
        setupList();
    }

    @Override
    public void onItemSelected(final VersionItem itemModel) {
        Intrinsics.checkNotNullParameter(itemModel, "itemModel");
        // Without a network connection only a toast is shown, with no dialog and no update.
        if (!ContextExtensionsKt.hasNetworkConnection(this)) {
            showToast(2131952407);
        } else if (AppPreferences.INSTANCE.isLevelIncomplete(itemModel.getId())) {
            helper.startDatabaseUpdate(this, itemModel.getId());
        } else {
            final class ConfirmedUpdate extends Lambda implements Function0 {
                ConfirmedUpdate() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runStartUpdate();
                    return Unit.INSTANCE;
                }

                public final void runStartUpdate() {
                    // itemModel is captured as final, so the id used on confirmation belongs to
                    // the item that opened the dialog.
                    UpdateDatabaseActivity.accessHelper(UpdateDatabaseActivity.this).startDatabaseUpdate(UpdateDatabaseActivity.this, itemModel.getId());
                }
            }
            helper.showConfirmDialog(this, new ConfirmedUpdate());
        }
    }
}
