/*
 * Binds the main_fragment layout. bind looks up the bottom bar, the navigation container and the
 * toolbar, in that order. It wraps the toolbar view in its own MainToolbarBinding and builds the
 * binding from the root cast to ConstraintLayout. inflate inflates the layout detached, adds it to
 * the parent when asked, then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the main_fragment layout: toolbar, the nav host of the four tabs and the bottom
 * bar.
 */
public final class MainFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomBar;

    @NonNull
    public final FragmentContainerView mainNavigationContainer;

    @NonNull
    public final MainToolbarBinding toolbar;

    private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomBar,
            @NonNull FragmentContainerView mainNavigationContainer, @NonNull MainToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.mainNavigationContainer = mainNavigationContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MainFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails, the throw below names
        // the first missing view. For example, if the bottom bar is found but the container is
        // not, id is main_navigation_container.
        int id = R.id.bottom_bar;
        BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomBar != null) {
            id = R.id.main_navigation_container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.toolbar;
                // The toolbar is fetched as a plain View and handed to MainToolbarBinding.bind.
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // Reached only when all three views were found. The root must be a
                    // ConstraintLayout, or the cast throws.
                    return new MainFragmentBinding((ConstraintLayout) rootView, bottomBar, container,
                            MainToolbarBinding.bind(toolbar));
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand, so bind receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.main_fragment, parent, false);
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
