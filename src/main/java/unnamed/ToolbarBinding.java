/*
 * Binds the toolbar_layout view tree. inflate() builds it from the layout, optionally adds it to a
 * parent, and hands the root to bind(), which finds the Toolbar child and fails if it is missing.
 * ToolbarLayoutBinding calls bind() directly on its included app bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of the toolbar_layout layout: an app bar with the screen's Toolbar (R.id.toolbar,
 * which BaseActivity makes the action bar). Screens include it.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // Throws with the missing id's resource name rather than returning a binding whose
            // toolbar is null.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The root must be the AppBarLayout itself; any other root type throws ClassCastException
        // here.
        return new ToolbarBinding((AppBarLayout) rootView, toolbar);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so that the inflated root, not the parent, is returned and
        // bound; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }
}
