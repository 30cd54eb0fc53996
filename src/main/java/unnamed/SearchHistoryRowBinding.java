/*
 * Holds the icon and text of a search history row. inflate creates search_history_row, and bind
 * finds the icon first, then the text. The id variable tracks the lookup being tried, so a failure
 * names that view. The root must be a LinearLayout for the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * View binding of layout search_history_row: the row's icon and text.
 */
public final class SearchHistoryRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup is typed as IconicsImageView, so a view of another class under that id throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final IconicsImageView searchHistoryIcon;

    @NonNull
    public final TextView searchHistoryText;

    private SearchHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull IconicsImageView searchHistoryIcon,
            @NonNull TextView searchHistoryText) {
        this.rootView = rootView;
        this.searchHistoryIcon = searchHistoryIcon;
        this.searchHistoryText = searchHistoryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind works on the row root. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.search_history_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryRowBinding bind(@NonNull View rootView) {
        // If the icon is missing, the text is never looked up and the message names
        // search_history_icon.
        int id = R.id.search_history_icon;
        IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.search_history_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The only return path. Each missing view falls through to the throw.
                return new SearchHistoryRowBinding((LinearLayout) rootView, icon, text);
            }
        }
        // id is the lookup that returned null: the icon's if it was missing, otherwise the text's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
