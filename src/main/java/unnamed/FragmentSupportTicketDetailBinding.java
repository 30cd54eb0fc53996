/*
 * Inflates the support ticket detail layout and binds eight views: the timestamp, number, state
 * and title texts, the message list, the message input, the send button and a progress view.
 * inflate optionally attaches the root and then calls bind. bind resolves each ID through find in
 * a fixed order and passes all of them with the root to the private constructor. Because find
 * throws on the first missing ID, a built binding has all eight fields set. Field and ID wording
 * differ: the date field holds the timestamp view and the status field the state view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/fragment_support_ticket_detail.xml, one support ticket (SupportFragmentTicketDetail). */
public final class FragmentSupportTicketDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView supportFragmentTicketDetailDate;
    public final TextInputEditText supportFragmentTicketDetailInput;
    public final ProgressView supportFragmentTicketDetailLoading;
    public final TextView supportFragmentTicketDetailNumber;
    public final RecyclerView supportFragmentTicketDetailRecyclerView;
    public final MaterialButton supportFragmentTicketDetailSendButton;
    public final TextView supportFragmentTicketDetailStatus;
    public final TextView supportFragmentTicketDetailTitle;

    private FragmentSupportTicketDetailBinding(FrameLayout rootView, TextView supportFragmentTicketDetailDate, TextInputEditText supportFragmentTicketDetailInput, ProgressView supportFragmentTicketDetailLoading, TextView supportFragmentTicketDetailNumber, RecyclerView supportFragmentTicketDetailRecyclerView, MaterialButton supportFragmentTicketDetailSendButton, TextView supportFragmentTicketDetailStatus, TextView supportFragmentTicketDetailTitle) {
        this.rootView = rootView;
        this.supportFragmentTicketDetailDate = supportFragmentTicketDetailDate;
        this.supportFragmentTicketDetailInput = supportFragmentTicketDetailInput;
        this.supportFragmentTicketDetailLoading = supportFragmentTicketDetailLoading;
        this.supportFragmentTicketDetailNumber = supportFragmentTicketDetailNumber;
        this.supportFragmentTicketDetailRecyclerView = supportFragmentTicketDetailRecyclerView;
        this.supportFragmentTicketDetailSendButton = supportFragmentTicketDetailSendButton;
        this.supportFragmentTicketDetailStatus = supportFragmentTicketDetailStatus;
        this.supportFragmentTicketDetailTitle = supportFragmentTicketDetailTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSupportTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root takes parent's layout parameters without being added
        // twice; a true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_support_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSupportTicketDetailBinding bind(View rootView) {
        // The lookups run in this order and find throws at the first failure, so the error names
        // the earliest missing view: with both the input and the send button absent, the message
        // names support_ticket_detail_message_input.
        TextView supportFragmentTicketDetailDate = find(rootView, R.id.support_ticket_detail_timestamp);
        TextInputEditText supportFragmentTicketDetailInput = find(rootView, R.id.support_ticket_detail_message_input);
        ProgressView supportFragmentTicketDetailLoading = find(rootView, R.id.support_ticket_detail_progress);
        TextView supportFragmentTicketDetailNumber = find(rootView, R.id.support_ticket_detail_number);
        RecyclerView supportFragmentTicketDetailRecyclerView = find(rootView, R.id.support_ticket_detail_messages_list);
        MaterialButton supportFragmentTicketDetailSendButton = find(rootView, R.id.support_ticket_detail_send_btn);
        TextView supportFragmentTicketDetailStatus = find(rootView, R.id.support_ticket_detail_state);
        TextView supportFragmentTicketDetailTitle = find(rootView, R.id.support_ticket_detail_title);
        // The root must be a FrameLayout; otherwise this cast throws a ClassCastException.
        return new FragmentSupportTicketDetailBinding((FrameLayout) rootView, supportFragmentTicketDetailDate, supportFragmentTicketDetailInput, supportFragmentTicketDetailLoading, supportFragmentTicketDetailNumber, supportFragmentTicketDetailRecyclerView, supportFragmentTicketDetailSendButton, supportFragmentTicketDetailStatus, supportFragmentTicketDetailTitle);
    }

    /**
     * T is inferred from the variable each result is assigned to in bind, so a view whose class
     * does not match the declared field type fails there with a ClassCastException, not inside
     * this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        // The search covers the root's descendants, not the root itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message is built from the ID's resource name, looked up through the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
