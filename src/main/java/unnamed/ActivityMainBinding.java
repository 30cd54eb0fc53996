/*
 * Inflates the main layout, whose root is a DrawerLayout, and checks for the content view and the
 * navigation view, binding the content to its own ContentMainBinding. The constructor is private
 * and is called only from bind, and both inflate overloads go through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of the activity_main layout: a DrawerLayout holding the content (with the nav host)
 * and the navigation drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Binding of the included content layout, built from the view with id content, so the
     * content's own fields are reached through this one.
     */
    @NonNull
    public final ContentMainBinding content;

    @NonNull
    public final NavigationView bottomNavView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ContentMainBinding content,
            @NonNull NavigationView bottomNavView) {
        this.rootView = rootView;
        this.content = content;
        this.bottomNavView = bottomNavView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the shared throw names what failed: R.id.content when
        // the content view is absent, and R.id.bottom_nav_view when only the navigation view is
        // missing. The content is bound before the second lookup, so its own checks run first.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            ContentMainBinding contentBinding = ContentMainBinding.bind(content);
            id = R.id.bottom_nav_view;
            NavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView != null) {
                return new ActivityMainBinding((DrawerLayout) rootView, contentBinding, bottomNavView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
