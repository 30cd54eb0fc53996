/*
 * Typed view holder for the list_screen layout with a ConstraintLayout root. It exposes a nested
 * ToolbarBinding for the empty_state child, plus a message TextView, a FrameLayout container, a
 * ProgressView and a RecyclerView. bind resolves the children by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent and delegate to bind.
 */
package unnamed;

import com.dordario.ev.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.widgets.ProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarBinding emptyState;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding emptyState,
            @NonNull TextView messageView, @NonNull FrameLayout container,
            @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.messageView = messageView;
        this.container = container;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the shared error path after this block reports the
        // view that was missing; e.g. a missing view_list means the four earlier lookups succeeded
        // and the message names view_list.
        missingId: {
            id = R.id.empty_state;
            View emptyState = ViewBindings.findChildViewById(rootView, R.id.empty_state);
            if (emptyState == null) {
                break missingId;
            }
            // The empty_state child is wrapped in its own binding before the remaining lookups, so
            // the emptyState field holds a ToolbarBinding, not the raw view.
            ToolbarBinding emptyStateBinding = ToolbarBinding.bind(emptyState);

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, R.id.message_view);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.root_view;
            // The container field is the FrameLayout child with id root_view found inside
            // rootView; it is a different object from the ConstraintLayout that getRoot returns.
            FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.root_view);
            if (container == null) {
                break missingId;
            }

            id = R.id.list_progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.list_progress_view);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.view_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.view_list);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new ListScreenBinding((ConstraintLayout) rootView, emptyStateBinding, messageView,
                    container, progressView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers that place the root themselves: there is no parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
