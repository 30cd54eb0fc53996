/*
 * Drives a ticket conversation screen: it loads the ticket cached in WordDatabase and the server
 * copy, shows the messages in a MessageAdapter, and sends new or failed messages through
 * TicketApiClient. attachActivity starts the flow, first setting accountId from the installation
 * id, which the fetch and send calls pass along. Answers arrive in DetailCallback and
 * SendResultCallback, which reach the private state through the static accessors. settings holds
 * the latest ticket and supplies the id for outgoing messages; adapter exists only once a
 * non-empty message list has been shown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.acra.util.Installation;

public final class ListPresenter extends NetworkAwarePresenter implements BackupRestoreView {
    /**
     * Handles the answer to fetchRemote: hides the progress indicator, then shows the server's
     * error, or stores and displays the ticket, or shows a generic dialog when no detail arrived.
     */
    final class DetailCallback extends Lambda implements Function1 {
        DetailCallback() {
            super(1);
        }

        public void onDetailLoaded(TicketModel.TicketDetail detail) {
            setProgressVisible(ListPresenter.this, false);
            if (detail != null) {
                if (!StringsKt.isBlank(detail.getError())) {
                    TicketDetailView view = (TicketDetailView) ListPresenter.getView(ListPresenter.this);
                    if (view != null) {
                        String error = detail.getError();
                        DialogHelper2.DialogPresets.showMessage(view, 0, error, 1, null);
                    }
                } else {
                    // settings is replaced first so later sends use this ticket's id; messages are
                    // parsed non-silently, so an empty list shows a dialog.
                    setSettings(ListPresenter.this, detail);
                    invokeParseItems(ListPresenter.this, detail.getMessagesJson(), false);
                    applySettings(ListPresenter.this, detail);
                    persistSettings(ListPresenter.this, detail);
                }


                // Runs for an error answer as well as a successful one, but not when detail is
                // null.
                AppPreferences.INSTANCE.removeUnreadTicketId(ListPresenter.getItemId(ListPresenter.this));
                return;
            }

            TicketDetailView errorView = (TicketDetailView) ListPresenter.getView(ListPresenter.this);
            if (errorView != null) {
                DialogHelper2.DialogPresets.showMessage(errorView, 2131952654, null, 2, null);
            }
        }

        @Override
        public Object invoke(Object value) {
            this.onDetailLoaded(((TicketModel.TicketDetail) value));
            return Unit.INSTANCE;
        }
    }

    private final ActivityHost model;
    private MessageAdapter adapter;
    private String accountId;
    private final int itemId;
    private TicketModel settings;
    /**
     * A WeakReference does not keep the view alive, so every view lookup through getPresenter is
     * null-checked before use.
     */
    private final WeakReference viewRef;

    public ListPresenter(WeakReference viewWeakReference, SupportTicketDetailViewModel args, ActivityHost model) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        Intrinsics.checkNotNullParameter(args, "navArgs");

        this.viewRef = viewWeakReference;
        this.model = model;
        this.itemId = args.getItemId();
        // Starts as an empty TicketDetail so settings is not null before any ticket loads.
        this.settings = new TicketModel.TicketDetail();
        this.accountId = "";
    }

    public static final void invokeParseItems(ListPresenter presenter, String str, boolean silent) {
        presenter.parseItems(str, silent);
    }

    public static final ActivityHost getModel(ListPresenter presenter) {
        return presenter.model;
    }

    public static final Context getContext(ListPresenter presenter) {
        return presenter.getAppContext();
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);

        // Set before fetchRemote below, which sends it with the request.
        this.accountId = Installation.id(activity);

        // A ticket state held by the host, when present, is shown at once, before the cache and
        // server answers.
        TicketModel state = model != null ? model.getState() : null;
        bindSettings(state);

        // The cache read runs on the io scheduler and the network fetch is asynchronous, so their
        // answers can arrive in either order.
        loadStoredSettings();
        fetchRemote();
    }

    @Override
    public void setSubtitle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Too-short messages are refused with a dialog inside isMessageTooShort.
        if (isMessageTooShort(message)) {
            return;
        }

        // Thirty-second cooldown since the last successful send, whose time SendResultCallback
        // stores as the host's session id. Example: last send at 1,000,000 ms and now 1,020,000 ms
        // gives 1,020,000 < 1,030,000, so the send is refused; with no host the base is 0 and the
        // check passes.
        long cooldownMs = 30L * 1000;
        long now = new Date().getTime();
        ActivityHost host = model;
        if (now < (host != null ? host.getSessionId() : 0L) + cooldownMs) {
            TicketDetailView view = (TicketDetailView) getPresenter();
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage(view, 2131952664, null, 2, null);
            }

            return;
        }

        // A further gate from AppPreferences; when it reports false, a dialog is shown and nothing
        // is sent.
        if (!AppPreferences.INSTANCE.isUploadDue()) {
            TicketDetailView limitView = (TicketDetailView) getPresenter();
            if (limitView != null) {
                DialogHelper2.DialogPresets.showMessage(limitView, 2131952648, null, 2, null);
            }

            return;
        }

        Context context = getAppContext();
        if (context != null) {
            // When checkNetwork returns true the message is neither built nor sent; with no app
            // context nothing is sent either.
            boolean offlineToast = checkNetwork(context);
            if (!offlineToast) {
                SortMode sortMode = new SortMode();
                // The author is the signed-in user's email or a fixed string resource, see
                // resolveEmail.
                sortMode.setUserName(resolveEmail(context));
                sortMode.setTimestamp(new Date().getTime());
                sortMode.setMessage(message);
                sendItem(sortMode);
            }
        }
    }

    @Override
    public void setHeaderText(String action) {
        Intrinsics.checkNotNullParameter(action, "action");

        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Any exception from handling the action is logged instead of reaching the caller.
                AppUtils.handleActionUri(activity, action);
            }
        } catch (Exception exception) {
            AppUtils.logErrorDefault(exception, true, false, 2, null);
        }
    }

    @Override
    public void setBackupItems(NotificationEntry dataModel) {
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");

        AppPreferences.INSTANCE.restorePreference(dataModel);
    }

    public static final int getItemId(ListPresenter presenter) {
        return presenter.itemId;
    }

    public static final TicketDetailView getView(ListPresenter presenter) {
        return (TicketDetailView) presenter.getPresenter();
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");

        // Only this menu id is handled: it refetches from the server and consumes the click; any
        // other item returns false.
        if (menuItem.getItemId() == 2131362522) {
            refreshItems();
            return true;
        }

        return false;
    }

    public static final void removeItemFor(ListPresenter presenter, SortMode sortMode) {
        presenter.removeItem(sortMode);
    }

    public static final void setSettings(ListPresenter presenter, TicketModel settings) {
        presenter.settings = settings;
    }

    @Override
    public void setFilterOptions(SortMode item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Only messages in the Failed state are resent; items in other states are ignored.
        if (item.getState() instanceof MessageState.Failed) {
            sendItem(item);
        }
    }

    public static final void setProgressVisible(ListPresenter presenter, boolean visible) {
        presenter.setLoading(visible);
    }

    public static final void persistSettings(ListPresenter presenter, TicketModel settings) {
        presenter.storeSettings(settings);
    }

    public static final void applySettings(ListPresenter presenter, TicketModel settings) {
        presenter.bindSettings(settings);
    }

    private final void parseItems(String json, boolean silent) {
        // The Gson TypeToken keeps the SortMode element type that a plain List class would lose.
        Type type = new ItemListTypeToken().getType();
        Intrinsics.checkNotNull(type);
        List items = (List) AppUtils.fromJson(json, type);

        Collection col = (Collection) items;
        // A null or empty list leaves the current adapter as it is; only non-silent calls, which
        // come from server answers, show a dialog, while the cache load passes silent.
        if (col == null || col.isEmpty()) {
            if (!silent) {
                TicketDetailView view = (TicketDetailView) getPresenter();
                if (view != null) {
                    DialogHelper2.DialogPresets.showMessage(view, 2131952686, null, 2, null);
                }
            }

            return;
        }

        showItems(items);
    }

    private final void showItems(List list) {
        // Each call builds a fresh adapter from the whole list and replaces the previous one.
        MessageAdapter adapter = new MessageAdapter(list, this);

        TicketDetailView view = (TicketDetailView) getPresenter();
        if (view != null) {
            view.setAdapter(adapter);
        }

        this.adapter = adapter;
    }

    private final void loadStoredSettings() {
        Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                Context context = ListPresenter.getContext(ListPresenter.this);
                return AppUtils.wrapEncryptedBody(context != null ? WordDatabase.companion.getTicket(context, ListPresenter.getItemId(ListPresenter.this)) : null);
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer() {
              public final void onResult(EncryptedBody result) {
                  // A missing cache entry leaves the current settings unchanged, and so does one that
                  // comes after the server's answer (settings then hold a ticket id).
                  TicketModel.TicketDetail detail = (TicketModel.TicketDetail) (result != null ? result.getValue() : null);
                  if (detail != null && ListPresenter.this.settings.getTicketId() == 0) {
                      ListPresenter.setSettings(ListPresenter.this, detail);
                      ListPresenter.applySettings(ListPresenter.this, detail);
                      ListPresenter.invokeParseItems(ListPresenter.this, detail.getMessagesJson(), true);
                  }
              }

              @Override
              public void accept(Object value) {
                  onResult((EncryptedBody) value);
              }
          }, ErrorLogger.INSTANCE);
    }

    private final void fetchRemote() {
        Context context = getAppContext();
        if (context != null) {
            // Unlike setSubtitle, a missing context does not stop the fetch; only a true
            // checkNetwork result does.
            boolean offlineToast = checkNetwork(context);
            if (offlineToast) {
                return;
            }
        }

        // Loading stays on until DetailCallback hides it; the value fetchTicket returns is kept
        // through setErrorCode.
        setLoading(true);
        DetailCallback callback = new DetailCallback();

        String _id = String.valueOf(itemId);
        TicketApiClient ticketApiClient = TicketApiClient.factory.getInstance();
        setErrorCode(TicketApiClient.fetchTicket(ticketApiClient, accountId, _id, 0, callback, 4, null));
    }

    private final String resolveEmail(Context context) {
        AppSecurePreferences prefs = AppSecurePreferences.instance;
        boolean loggedIn = prefs.isLoggedIn();
        // Signed-in users are named by their stored email; anyone else gets a fixed string
        // resource.
        String name = loggedIn ? prefs.getUserInfo2().getEmail() : context.getString(2131952673);

        return name;
    }

    private final void removeItem(SortMode item) {
        MessageAdapter adapter = this.adapter;
        // No adapter exists until showItems ran with a non-empty list; until then the message is
        // not added to the screen, though sendItem still sends it.
        if (adapter == null) {
            return;
        }

        // The same SortMode arrives here on each state change, first as Sending and later with its
        // result state, and the list then scrolls to its last row.
        adapter.upsertMessage(item);
        TicketDetailView view = (TicketDetailView) getPresenter();
        if (view != null) {
            view.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private final boolean isMessageTooShort(String message) {
        // Fewer than 10 characters is too short: 9 characters are refused, 10 are accepted.
        boolean tooShort = message.length() < 10;
        if (tooShort) {
            TicketDetailView view = (TicketDetailView) getPresenter();
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage(view, 2131952666, null, 2, null);
            }
        }

        return tooShort;
    }

    private final void refreshItems() {
        fetchRemote();
    }

    private final void sendItem(SortMode item) {
        // Sending is shown before the request goes out; SendResultCallback later sets the final
        // state and passes the item here again.
        item.setState(new MessageState.Sending());
        removeItem(item);

        SendResultCallback callback = new SendResultCallback(item, this);

        // The target is the ticket id of whatever ticket settings holds at this moment.
        String id = String.valueOf(settings.getTicketId());
        TicketApiClient ticketApiClient = TicketApiClient.factory.getInstance();
        TicketApiClient.sendTicketMessage(ticketApiClient, accountId, id, item, 0, callback, 8, null);
    }

    private final void storeSettings(TicketModel settings) {
        Context context = getAppContext();
        if (context != null) {
            WordDatabase.companion.saveTicket(context, settings);
        }
    }

    private final void bindSettings(TicketModel settings) {
        // A null ticket is ignored, which covers a missing host state in attachActivity.
        if (settings != null) {
            TicketDetailView view = (TicketDetailView) getPresenter();
            if (view != null) {
                view.showTicket(settings);
            }
        }
    }

}
