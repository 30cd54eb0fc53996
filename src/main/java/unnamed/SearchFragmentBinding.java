/*
 * Holds the views of the search screen. inflate creates search_fragment, and bind finds the
 * toolbar, list, empty view and progress overlay in that order. The toolbar and overlay are found
 * as plain views, and their roots are handed to SearchToolbarBinding.bind and
 * ProgressOverlayBinding.bind partway through. A labelled block lets each failed lookup break out
 * to a single throw that names the id being tried. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.EmptyView;

/**
 * View binding of layout search_fragment: search toolbar, list, empty result view and progress.
 */
public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view. The back button and query field are reached through it.
     */
    @NonNull
    public final SearchToolbarBinding toolbarLayout;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final EmptyView searchEmptyLayout;

    /**
     * A nested binding built from the overlay's root view.
     */
    @NonNull
    public final ProgressOverlayBinding progressLayout;

    private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull SearchToolbarBinding toolbarLayout,
            @NonNull RecyclerView searchRecyclerView, @NonNull EmptyView searchEmptyLayout,
            @NonNull ProgressOverlayBinding progressLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchEmptyLayout = searchEmptyLayout;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and goes to the throw below, leaving id at the lookup that
        // failed.
        missingId: {
            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // SearchToolbarBinding.bind runs its own checks before the list is looked up. If a
            // toolbar child is missing, it throws with that child's id, not one of this layout's.
            SearchToolbarBinding toolbarBinding = SearchToolbarBinding.bind(toolbarLayout);

            id = R.id.search_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_empty_layout;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progress_overlay_layout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The overlay's binding is built only after all four views of this layout have been
            // found.
            ProgressOverlayBinding progressBinding = ProgressOverlayBinding.bind(progressLayout);

            // Reached only when all four lookups return non-null.
            return new SearchFragmentBinding((LinearLayout) rootView, toolbarBinding, recyclerView, emptyView, progressBinding);
        }
        // id names the failed lookup. For example, it is search_empty_layout when the toolbar and
        // list are found but the empty view is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
