/*
 * Binds the seven child views of the new-ticket form to typed fields. inflate() builds the form
 * and may add it to a parent. bind() then looks each child up under the root in a fixed order,
 * throws for the first id that is missing, and wraps the views with the root kept as a
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/fragment_support_new_ticket.xml, the new support ticket form (SupportFragmentNewTicket). */
public final class NewTicketBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind() casts it, so the form's root must be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final ProgressView progressView;
    public final MaterialButton sendButton;
    /**
     * The message and the subject each come as a text field plus its enclosing TextInputLayout,
     * under two separate ids.
     */
    public final TextInputEditText supportFragmentNewTicketMessage;
    public final TextInputLayout supportFragmentNewTicketMessageLayout;
    public final TextInputEditText supportFragmentNewTicketSubject;
    public final TextInputLayout supportFragmentNewTicketSubjectLayout;
    public final Spinner typeSpinner;

    private NewTicketBinding(FrameLayout rootView, ProgressView progressView, MaterialButton sendButton, TextInputEditText supportFragmentNewTicketMessage, TextInputLayout supportFragmentNewTicketMessageLayout, TextInputEditText supportFragmentNewTicketSubject, TextInputLayout supportFragmentNewTicketSubjectLayout, Spinner typeSpinner) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.sendButton = sendButton;
        this.supportFragmentNewTicketMessage = supportFragmentNewTicketMessage;
        this.supportFragmentNewTicketMessageLayout = supportFragmentNewTicketMessageLayout;
        this.supportFragmentNewTicketSubject = supportFragmentNewTicketSubject;
        this.supportFragmentNewTicketSubjectLayout = supportFragmentNewTicketSubjectLayout;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NewTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning the parent, so bind() gets the form itself;
        // adding it by hand when asked gives the same tree.
        View root = inflater.inflate(R.layout.fragment_support_new_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom, so when several ids are absent the exception names the earliest
     * one, for example the progress view before the send button.
     */
    public static NewTicketBinding bind(View rootView) {
        ProgressView progressView = find(rootView, R.id.support_fragment_new_ticket_progress);
        MaterialButton sendButton = find(rootView, R.id.support_fragment_new_ticket_send_btn);
        TextInputEditText supportFragmentNewTicketMessage = find(rootView, R.id.support_fragment_new_ticket_message);
        TextInputLayout supportFragmentNewTicketMessageLayout = find(rootView, R.id.support_fragment_new_ticket_message_layout);
        TextInputEditText supportFragmentNewTicketSubject = find(rootView, R.id.support_fragment_new_ticket_subject);
        TextInputLayout supportFragmentNewTicketSubjectLayout = find(rootView, R.id.support_fragment_new_ticket_subject_layout);
        Spinner typeSpinner = find(rootView, R.id.support_fragment_new_ticket_type_spinner);
        // The FrameLayout cast comes after every lookup, so a missing child is reported before a
        // wrong root type.
        return new NewTicketBinding((FrameLayout) rootView, progressView, sendButton, supportFragmentNewTicketMessage, supportFragmentNewTicketMessageLayout, supportFragmentNewTicketSubject, supportFragmentNewTicketSubjectLayout, typeSpinner);
    }

    /**
     * The result type is inferred from the assignment, so a child of the wrong class throws
     * ClassCastException in bind(). An absent child throws NullPointerException here, with the
     * resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
