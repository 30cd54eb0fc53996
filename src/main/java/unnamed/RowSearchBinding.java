/*
 * Holds the three texts of a search result row. inflate creates row_search, and bind looks them up
 * in a fixed order: book, then unit, then text. The variable id always holds the id being tried,
 * so when a lookup fails the exception names exactly that view. The root must be a LinearLayout
 * for the final cast.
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

/**
 * View binding of layout row_search: the result text and its book (header) and unit (detail).
 */
public final class RowSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView itemText;

    private RowSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView detailText,
            @NonNull TextView itemText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.detailText = detailText;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind gets the row root rather than the parent. Attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If the book view is missing, the message names
        // search_result_book and the later ids are never tried.
        int id = R.id.search_result_book;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = R.id.search_result_unit;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText != null) {
                id = R.id.search_result_text;
                TextView itemText = ViewBindings.findChildViewById(rootView, id);
                if (itemText != null) {
                    // Reached only when all three lookups succeed. Every other path falls through
                    // to the throw.
                    return new RowSearchBinding((LinearLayout) rootView, headerText, detailText, itemText);
                }
            }
        }
        // Here id is the first lookup that returned null. For example, with book and unit found
        // but no text view, it is search_result_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
