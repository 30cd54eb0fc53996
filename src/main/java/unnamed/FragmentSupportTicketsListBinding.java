/*
 * Inflates the support tickets list layout and binds five views: the add card and its icon, the
 * empty-state view, the ticket list and the swipe-refresh view. inflate optionally attaches the
 * root and then calls bind. bind fetches each view through find, which throws at the first missing
 * ID, and then builds the binding with the root. A returned binding therefore has every field set
 * and a FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.EmptyView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

/** View binding of res/layout/fragment_support_tickets_list.xml, the support tickets list (SupportFragmentTicketsList). */
public final class FragmentSupportTicketsListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView supportFragmentTicketsAddButton;
    public final IconicsImageView supportFragmentTicketsAddIcon;
    public final EmptyView supportFragmentTicketsListEmptyView;
    public final RecyclerView supportFragmentTicketsRecyclerView;
    public final SwipeRefreshLayout supportFragmentTicketsSwipeRefresh;

    private FragmentSupportTicketsListBinding(FrameLayout rootView, MaterialCardView supportFragmentTicketsAddButton, IconicsImageView supportFragmentTicketsAddIcon, EmptyView supportFragmentTicketsListEmptyView, RecyclerView supportFragmentTicketsRecyclerView, SwipeRefreshLayout supportFragmentTicketsSwipeRefresh) {
        this.rootView = rootView;
        this.supportFragmentTicketsAddButton = supportFragmentTicketsAddButton;
        this.supportFragmentTicketsAddIcon = supportFragmentTicketsAddIcon;
        this.supportFragmentTicketsListEmptyView = supportFragmentTicketsListEmptyView;
        this.supportFragmentTicketsRecyclerView = supportFragmentTicketsRecyclerView;
        this.supportFragmentTicketsSwipeRefresh = supportFragmentTicketsSwipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSupportTicketsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout parameters; attachToParent
        // true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_support_tickets_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSupportTicketsListBinding bind(View rootView) {
        // Order sets which ID an error reports: with the add card and the empty view both absent,
        // the message names support_fragment_tickets_list_fab, because find throws at the first
        // missing one.
        MaterialCardView supportFragmentTicketsAddButton = find(rootView, R.id.support_fragment_tickets_list_fab);
        IconicsImageView supportFragmentTicketsAddIcon = find(rootView, R.id.support_fragment_tickets_list_fab_icon);
        EmptyView supportFragmentTicketsListEmptyView = find(rootView, R.id.support_fragment_tickets_list_empty_view);
        RecyclerView supportFragmentTicketsRecyclerView = find(rootView, R.id.support_fragment_tickets_recycler_view);
        SwipeRefreshLayout supportFragmentTicketsSwipeRefresh = find(rootView, R.id.support_fragment_tickets_swipe_refresh);
        // The layout's root must be a FrameLayout; another root type throws a ClassCastException
        // here.
        return new FragmentSupportTicketsListBinding((FrameLayout) rootView, supportFragmentTicketsAddButton, supportFragmentTicketsAddIcon, supportFragmentTicketsListEmptyView, supportFragmentTicketsRecyclerView, supportFragmentTicketsSwipeRefresh);
    }

    /**
     * T comes from the assignment target in bind, so a view of the wrong class fails with a
     * ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        // Only the root's descendants are searched; a null result means the ID is not under the
        // root.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The exception carries the ID's resource name, looked up through the root's
            // resources, so the missing view can be found in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
