/*
 * Inflates the units screen layout, binds the nested toolbar, the units list and the progress
 * view, and sets a linear layout manager on the list. Construction does more than look views up:
 * each new instance changes the list's layout manager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;

/**
 * View binding of layout fragment_units (UnitsFragment): toolbar, the units list and the
 * loading / download overlay.
 */
public final class FragmentUnitsBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarBinding toolbarLayout;
    public final Content content;
    public final ProgressView progressView;

    /** The list part of the screen. */
    public static final class Content {
        public final RecyclerView recyclerView;

        Content(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    private FragmentUnitsBinding(View rootView) {
        this.rootView = rootView;
        // The view with ID toolbar_layout is handed to ToolbarBinding.bind, so the toolbar's views
        // are resolved from that view.
        this.toolbarLayout = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        RecyclerView recyclerView = rootView.findViewById(R.id.units_recycler_view);
        // This call needs the list to exist: a layout without units_recycler_view throws a
        // NullPointerException here. The layout manager is built on the root's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        this.content = new Content(recyclerView);
        this.progressView = rootView.findViewById(R.id.units_progress_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_units, parent, false);
        // A null parent with attachToParent true skips the add instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentUnitsBinding(root);
    }
}
