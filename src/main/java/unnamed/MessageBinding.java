/*
 * Binds the six child views of one support-ticket message row to typed fields. inflate() builds
 * the row and optionally adds it to a parent, then bind() looks each child up under the root. It
 * throws for the first id not found, and otherwise returns a binding that keeps the row's
 * FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

/** View binding of res/layout/row_support_ticket_message.xml, one message of a support ticket (MessageAdapter). */
public final class MessageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView card;
    public final TextView date;
    public final IconicsImageView rootDetails;
    public final LinearLayout rowSupportTicketBubbleButtonsLayout;
    public final TextView subtitle;
    public final TextView text;

    private MessageBinding(FrameLayout rootView, MaterialCardView card, TextView date, IconicsImageView rootDetails, LinearLayout rowSupportTicketBubbleButtonsLayout, TextView subtitle, TextView text) {
        this.rootView = rootView;
        this.card = card;
        this.date = date;
        this.rootDetails = rootDetails;
        this.rowSupportTicketBubbleButtonsLayout = rowSupportTicketBubbleButtonsLayout;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the row itself, not the parent.
        // The row is then added by hand when asked, so bind always receives the row.
        View root = inflater.inflate(R.layout.row_support_ticket_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBinding bind(View rootView) {
        MaterialCardView card = find(rootView, R.id.row_support_ticket_bubble_card);
        TextView date = find(rootView, R.id.row_support_ticket_bubble_timestamp);
        IconicsImageView rootDetails = find(rootView, R.id.row_support_ticket_bubble_icon);
        LinearLayout rowSupportTicketBubbleButtonsLayout = find(rootView, R.id.row_support_ticket_bubble_buttons_layout);
        TextView subtitle = find(rootView, R.id.row_support_ticket_bubble_sender);
        TextView text = find(rootView, R.id.row_support_ticket_bubble_message);
        // The root must be a FrameLayout or this cast throws ClassCastException.
        return new MessageBinding((FrameLayout) rootView, card, date, rootDetails, rowSupportTicketBubbleButtonsLayout, subtitle, text);
    }

    /**
     * T is inferred from the caller's variable, so a view of the wrong class fails with
     * ClassCastException at the caller's assignment. An absent id throws NullPointerException
     * here, naming the resource.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
