/*
 * bind looks up the nav-host container by id, stops with an exception naming the missing id when
 * it is absent, and wraps the container together with the root. getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of the content_main layout (the main screen's content, included by activity_main):
 * the NavHostFragment container of the start navigation graph.
 */
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView navHost;

    private ContentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
        this.navHost = navHost;
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, R.id.fragment);
        if (navHost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment)));
        }
        // The root must really be a CoordinatorLayout; any other view makes this cast throw
        // ClassCastException.
        return new ContentMainBinding((CoordinatorLayout) rootView, navHost);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
