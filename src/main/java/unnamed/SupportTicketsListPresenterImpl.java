package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import org.acra.util.Installation;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The support tickets list: shows the tickets kept in the local tickets table (those whose id is in
 * the unread list marked unread), asks the server for the list (gtl) on start and on a swipe,
 * stores what it answers, and opens a new ticket, a ticket, or an email to support.
 */
public final class SupportTicketsListPresenterImpl extends ActivityBoundPresenter implements ItemsView {
    private final WeakReference viewRef;
    private final ActivityHost host;

    public SupportTicketsListPresenterImpl(WeakReference viewRef, ActivityHost host) {
        this.viewRef = viewRef;
        this.host = host;
    }

    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    /** The list screen while it shows its views (an answer may come after the user went on). */
    private SupportTicketsListView getView() {
        Object view = getPresenter();
        return view instanceof Fragment && ((Fragment) view).getView() == null ? null : (SupportTicketsListView) view;
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        showTickets(null);
        refresh();
    }

    /** Stores fetched (when not null) and shows the table's tickets, newest activity first. */
    private void showTickets(List fetched) {
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        Single.fromCallable(() -> {
            if (fetched != null) {
                WordDatabase.companion.saveTickets(context, fetched);
            }
            List<TicketModel.SortType> tickets = WordDatabase.companion.getAllTickets(context);
            List<Integer> unread = AppPreferencesNonBackup.instance.getUnreadTicketsIdsList();
            for (TicketModel.SortType ticket : tickets) {
                if (unread.contains(ticket.getTicketId())) {
                    ticket.setRead(false);
                }
            }
            return tickets;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tickets -> {
            SupportTicketsListView view = getView();
            if (view != null) {
                view.setAdapter(new WordListAdapter2(tickets, this));
                view.showEmptyState(tickets.isEmpty());
            }
        }, ErrorLogger.INSTANCE);
    }

    private void refresh() {
        Context context = getAppContext();
        SupportTicketsListView view = getView();
        if (context == null || view == null) {
            return;
        }
        if (!ContextExtensionsKt.hasNetworkConnection(context)) {
            view.setRefreshing(false);
            DialogHelper2.DialogPresets.show(view, R.string.connect_failed, null, 2, null);
            return;
        }
        view.setRefreshing(true);
        TicketApiClient.factory.getInstance().fetchTickets(Installation.id(context), 0, list -> {
            SupportTicketsListView current = getView();
            if (current != null) {
                current.setRefreshing(false);
            }
            if (list == null) {
                showError();
            } else {
                showTickets((List) list);
            }
            return Unit.INSTANCE;
        });
    }

    /** The add button and the empty list's button: a new ticket. */
    @Override
    public void showLoading() {
        SupportTicketsListView view = getView();
        if (view != null) {
            view.navigateTo(R.id.action_support_tickets_list_to_new_ticket, null);
        }
    }

    /** A tapped ticket: its detail, shown at once from the row while it loads. */
    @Override
    public void showItems(TicketModel.SortType ticket) {
        if (host != null) {
            host.setState(ticket);
        }
        SupportTicketsListView view = getView();
        if (view != null) {
            view.navigateTo(R.id.support_fragment_ticket_detail, new SupportTicketDetailViewModel(ticket.getTicketId()).toBundle());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.menu_support_email) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContextExtensionsKt.sendEmail(activity, activity.getString(R.string.support_email_address),
                    "subject=" + Uri.encode(activity.getString(R.string.support_email_subject)));
        }
        return true;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return this::refresh;
    }
}
