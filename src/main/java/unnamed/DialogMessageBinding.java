/*
 * Wraps the message dialog layout and holds its title and message text views, so dialog code
 * reaches them without lookups; inflate builds the view and hands it to bind, which finds both
 * children or fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/dialog_message.xml (title and message of the message dialogs). */
public final class DialogMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView dialogTitle;
    public final TextView dialogMessage;

    private DialogMessageBinding(LinearLayout rootView, TextView dialogTitle, TextView dialogMessage) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and added to the parent by hand afterwards, so
        // the returned root is the layout's own root; parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMessageBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the
        // missing id and the exception names that view.
        int id = R.id.dialog_title;
        TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
        if (dialogTitle != null) {
            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage != null) {
                // The cast needs the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                return new DialogMessageBinding((LinearLayout) rootView, dialogTitle, dialogMessage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
