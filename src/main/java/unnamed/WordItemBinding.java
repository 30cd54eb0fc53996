/*
 * Binds a ticket row's four text views by id once, so the adapter reads them from fields instead
 * of searching the row on each bind. inflate creates the row and bind looks up the views, failing
 * at once if the layout lacks any of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of res/layout/row_support_ticket.xml, one ticket of the support list (WordListAdapter2). */
public final class WordItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView badge;
    public final TextView count;
    public final TextView date;
    public final TextView title;

    private WordItemBinding(MaterialCardView rootView, TextView badge, TextView count, TextView date, TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.count = count;
        this.date = date;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static WordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because inflate with attach true would return parent rather than the
        // row; the row is then added by hand when asked.
        View root = inflater.inflate(R.layout.row_support_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WordItemBinding bind(View rootView) {
        // badge, count and date hold the state, number and timestamp views, in that pairing.
        TextView badge = find(rootView, R.id.row_support_ticket_state);
        TextView count = find(rootView, R.id.row_support_ticket_number);
        TextView date = find(rootView, R.id.row_support_ticket_timestamp);
        TextView title = find(rootView, R.id.row_support_ticket_title);
        // The cast needs the layout's root to be a MaterialCardView.
        return new WordItemBinding((MaterialCardView) rootView, badge, count, date, title);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Names the missing id by its resource name, so a layout change that drops a view
            // fails here at bind time rather than later.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
