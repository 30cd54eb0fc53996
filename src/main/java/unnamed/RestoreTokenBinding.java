/*
 * Collects the three views of the restore-by-code row: the text input wrapper, its edit field and
 * the button that submits the code. inflate builds the row, adds it to the parent only when
 * attachToParent is true, and hands the row's root to bind. bind checks the views one by one and
 * throws a NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.dordario.ev.R;

/** View binding of res/layout/row_billing_restore_token.xml: Restore with a website code (RestoreTokenItem). */
public final class RestoreTokenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout tokenLayout;
    public final EditText tokenField;
    public final Button tokenButton;

    private RestoreTokenBinding(LinearLayout rootView, TextInputLayout tokenLayout, EditText tokenField, Button tokenButton) {
        this.rootView = rootView;
        this.tokenLayout = tokenLayout;
        this.tokenField = tokenField;
        this.tokenButton = tokenButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RestoreTokenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the returned view the row root that bind expects; adding it
        // afterwards still needs a non-null parent.
        View root = inflater.inflate(R.layout.row_billing_restore_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RestoreTokenBinding bind(View rootView) {
        // The order of checks is layout, field, button, so when several are absent only the first
        // in that order is named.
        TextInputLayout tokenLayout = ViewBindings.findChildViewById(rootView, R.id.row_billing_restore_token_layout);
        if (tokenLayout == null) {
            throw missing(rootView, R.id.row_billing_restore_token_layout);
        }
        EditText tokenField = ViewBindings.findChildViewById(rootView, R.id.row_billing_restore_token);
        if (tokenField == null) {
            throw missing(rootView, R.id.row_billing_restore_token);
        }
        Button tokenButton = ViewBindings.findChildViewById(rootView, R.id.row_billing_restore_token_btn);
        if (tokenButton == null) {
            throw missing(rootView, R.id.row_billing_restore_token_btn);
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new RestoreTokenBinding((LinearLayout) rootView, tokenLayout, tokenField, tokenButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds the exception instead of throwing it, so each call site writes throw and the
        // compiler sees bind leave there.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
