/*
 * Holds the back button and query field of the search toolbar. SearchFragmentBinding builds it
 * from its toolbar_layout view. There is no inflate method, so bind on an existing view is the
 * only way in. Lookups run back button first, then the field, and the first missing one is named
 * in the exception.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout search_toolbar: the back button and the query field.
 */
public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText toolbarSearchEditText;

    /**
     * Private, so instances come only from bind.
     */
    private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull EditText toolbarSearchEditText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarSearchEditText = toolbarSearchEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. A missing back button stops here, and the message names
        // the back id.
        int id = R.id.back;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.toolbar_search_edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                // The cast needs the toolbar's root view to be a LinearLayout.
                return new SearchToolbarBinding((LinearLayout) rootView, backButton, editText);
            }
        }
        // Reached when either lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
